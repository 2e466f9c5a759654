/*
 * Lazy initializer for ImAbSettingsHolder's settings. It fetches a SortOptConfig object from
 * AbSettingsManager, keyed by the ImAbSettingsHolder class, unless a PatchProxy hot patch supplies
 * one first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImAbSettingsLoader extends Lambda<SortOptConfig> implements Function0<SortOptConfig> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbSettingsLoader INSTANCE = new ImAbSettingsLoader();
  
  public ImAbSettingsLoader() {
    super(0);
  }
  
  @Override
  public final SortOptConfig invoke() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10719);
    if (patchProxyResult.isSupported)
      return (SortOptConfig)patchProxyResult.result; 
    SortOptConfig sortOptConfig = (SortOptConfig)AbSettingsManager.getInstance().getObjectValue(ImAbSettingsHolder.class);
    // A null lookup falls back to the holder's default, so the settings path itself never yields
    // null.
    if (sortOptConfig == null)
      sortOptConfig = ImAbSettingsHolder.INSTANCE.getSettings(); 
    return sortOptConfig;
  }
}
