/*
 * Reads the setting page configuration from the settings store under the key
 * "sicily_setting_page_config", and falls back to a shared default instance when nothing is
 * stored. getConfig is the only accessor, and the holder keeps no state beyond the singleton and
 * that static default.
 */
package com.ss.android.ugc.sicily.settingpage.impl.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Metadata;

@Metadata
public final class SettingPageConfigHolder {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final SettingPageConfigHolder INSTANCE = new SettingPageConfigHolder();
   /**
    * Shared default handed to the store as the fallback value. It is also substituted when the
    * lookup yields null.
    */
   @DefaultValue(
      isDefault = true
   )
   public static final SicilySettingPageConfig CONFIG = new SicilySettingPageConfig();

   public final SicilySettingPageConfig getConfig() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66365);
      if (result.isSupported) {
         return (SicilySettingPageConfig) result.result;
      } else {
         SicilySettingPageConfig config = (SicilySettingPageConfig) SettingsManager.getInstance().getValueOrDefault("sicily_setting_page_config", SicilySettingPageConfig.class, CONFIG);
         // getValueOrDefault already receives CONFIG as its default, and this extra null check
         // means the unproxied path never returns null.
         if (config == null) {
            config = CONFIG;
         }

         return config;
      }
   }
}
