/*
 * Returns the helios_settings value from SettingsManager as a HeliosSettingsModel, reached through
 * the shared instance field, and never returns null.
 */
package com.ss.android.ugc.sicily.foundationlauncher;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotations.DefaultSettingValue;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.HeliosSettingsModel;

import kotlin.Metadata;

@Metadata
public final class HeliosSettingsHolder {
    public static final HeliosSettingsHolder instance = new HeliosSettingsHolder();
    /**
     * Fallback model shared by every caller. Both the default handed to SettingsManager and the
     * null branch return this one object.
     */
    @DefaultSettingValue(isDefault = true)
    public static final HeliosSettingsModel heliosSettings = new HeliosSettingsModel();
    public static ChangeQuickRedirect quickRedirect;

    public final HeliosSettingsModel getHeliosSettings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50007);
        if (proxy.isSupported) {
            return (HeliosSettingsModel) proxy.result;
        }
        SettingsManager settingsManager3 = SettingsManager.getInstance();
        HeliosSettingsModel heliosSettingsModel = (HeliosSettingsModel) settingsManager3.getValueOrDefault("helios_settings", HeliosSettingsModel.class, heliosSettings);
        // Guards against getValueOrDefault yielding null anyway, so callers never need their own
        // null check.
        if (heliosSettingsModel == null) {
            return heliosSettings;
        }
        return heliosSettingsModel;
    }
}
