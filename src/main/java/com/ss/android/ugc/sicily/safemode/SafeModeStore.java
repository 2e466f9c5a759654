package com.ss.android.ugc.sicily.safemode;

import android.content.Context;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

/**
 * Safe-mode state kept in the "safe_mode" repo: the settings cached by SafeModeSettingsSync are
 * read back at start to set up SafeModeManager, which then starts detecting crashes.
 */
public final class SafeModeStore {
    public static final SafeModeStore INSTANCE = new SafeModeStore();
    public static final SafeModeStore instance = INSTANCE;

    private SafeModeStore() {
    }

    public final Keva getRepo() {
        return SafeModeKevaHolder.getKeva();
    }

    // Debug builds keep safe mode on whatever the settings say.
    public final boolean shouldForceEnable() {
        return DebugFlagProvider.INSTANCE.isDebugEnabled();
    }

    // While the crash levels are mocked for testing, the cached settings are left as they are.
    public final boolean shouldSkipSettingsSync() {
        return getRepo().getBoolean("mock_lv1_lv2", false);
    }

    public final void init(Context context) {
        SafeModeManager.getInstance(context).setEnabled(readSettings().enabled).startDetect();
    }

    private SafeModeSettings readSettings() {
        String json = getRepo().getString("setting_model", null);
        if (json != null) {
            try {
                SafeModeSettings settings = JsonUtils.INSTANCE.getGson().fromJson(json, SafeModeSettings.class);
                if (settings != null) {
                    return settings;
                }
            } catch (RuntimeException e) {
                SafeModeLog.log("read setting_model failed: " + e);
            }
        }
        return new SafeModeSettings();
    }
}
