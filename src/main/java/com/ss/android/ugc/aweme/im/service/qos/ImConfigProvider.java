/*
 * Reads one integer setting from the shared AB settings manager, keyed by this class, through the
 * singleton INSTANCE.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;

@Metadata
public final class ImConfigProvider {
  public static ChangeQuickRedirect patchRedirect;
  
  public static final ImConfigProvider INSTANCE = new ImConfigProvider();
  
  public final int getMessageConfigValue() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31203);
    // When the patch redirect reports the call as supported, its boxed Integer result is returned
    // in place of the settings lookup.
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : AbSettingsManager.getInstance().getIntValue(ImConfigProvider.class);
  }
}
