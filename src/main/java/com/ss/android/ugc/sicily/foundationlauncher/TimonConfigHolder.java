/*
 * Exposes the timon_config setting as a JsonObject via the singleton instance, falling back to one
 * shared empty JsonObject.
 */
package com.ss.android.ugc.sicily.foundationlauncher;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotations.DefaultSettingValue;
import com.google.gson.JsonObject;

import kotlin.Metadata;

@Metadata
public final class TimonConfigHolder {
    public static final TimonConfigHolder instance = new TimonConfigHolder();
    /**
     * This is the default passed to getValueOrDefault, and it is also returned when that call
     * yields null.
     */
    @DefaultSettingValue(isDefault = true)
    public static final JsonObject timonConfig = new JsonObject();
    public static ChangeQuickRedirect quickRedirect;

    public final JsonObject getTimonConfig() {
        // Patch id 50008; a patch may supply the whole result.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50008);
        if (proxy.isSupported) {
            return (JsonObject) proxy.result;
        }
        SettingsManager settingsManager3 = SettingsManager.getInstance();
        JsonObject jsonObject = (JsonObject) settingsManager3.getValueOrDefault("timon_config", JsonObject.class, timonConfig);
        if (jsonObject == null) {
            return timonConfig;
        }
        return jsonObject;
    }
}
