/*
 * Loads the long link delay config from AbSettingsManager as an object keyed by
 * NoticeDelayController's class. NoticeDelayController's Lazy calls invoke once, on first use, and
 * keeps the result.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsSupplier extends Lambda<LongLinkConfig> implements Function0<LongLinkConfig> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final SettingsSupplier INSTANCE = new SettingsSupplier();
  
  public SettingsSupplier() {
    super(0);
  }
  
  // Falls back to the default config when the setting is missing or unreadable.
  @Override
  public final LongLinkConfig invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6843);
    if (result.isSupported)
      return (LongLinkConfig)result.result;
    LongLinkConfig config;
    try {
      // The cast is inside the try, so a stored value of the wrong type throws ClassCastException
      // and falls back just like a missing one.
      config = (LongLinkConfig)AbSettingsManager.getInstance().getObjectValue(NoticeDelayController.class);
      if (config == null)
        config = NoticeDelayController.INSTANCE.getSettings(); 
    } catch (Throwable throwable) {
      config = NoticeDelayController.INSTANCE.getSettings();
    } 
    return config;
  }
}
