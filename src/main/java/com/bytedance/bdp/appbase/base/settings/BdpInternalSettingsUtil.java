/*
 * A lazily created singleton that routes settings calls to the BdpAppSettings handle for one fixed
 * suffix, so all three methods share one preferences file and one cache.
 */
package com.bytedance.bdp.appbase.base.settings;

import android.content.Context;

import org.json.JSONObject;

public class BdpInternalSettingsUtil {
    public static BdpInternalSettingsUtil instance;

    public static BdpInternalSettingsUtil getInstance() {
        if (instance == null) {
            synchronized (BdpInternalSettingsUtil.class) {
                if (instance == null) {
                    instance = new BdpInternalSettingsUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Refreshes through updateAndGetSettings and returns the stored model with the response merged
     * in.
     */
    public SettingsModel getAndUpdateSettings(Context context) {
        return BdpAppSettings.get(context, "com.bytedance.bdp.appbase").updateAndGetSettings();
    }

    /**
     * Returns the cached settings, or an empty object; a stale cache is refreshed in the
     * background.
     */
    public JSONObject getSettings(Context context) {
        return BdpAppSettings.get(context, "com.bytedance.bdp.appbase").getSettings();
    }

    public SettingsModel getSettingsModel(Context context) {
        return BdpAppSettings.get(context, "com.bytedance.bdp.appbase").getSettingsModel();
    }
}
