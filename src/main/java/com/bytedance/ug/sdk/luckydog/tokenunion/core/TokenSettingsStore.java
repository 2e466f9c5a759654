/*
 * Applies the token flags of the app settings: applySettings stores enableApplyToken as given,
 * reads enable_refresh_act_id from the JSON, keeps the JSON text in TokenUnionStore and then tells
 * every registered callback.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.core;

import org.json.JSONObject;

/**
 * The token flags of the app settings (enable_apply_token, enable_refresh_act_id).
 */
public class TokenSettingsStore {
    public volatile boolean enableApplyToken;
    public volatile boolean enableRefreshActId;

    private static final class InstanceHolder {
        private static final TokenSettingsStore INSTANCE = new TokenSettingsStore();
    }

    public static TokenSettingsStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void applySettings(boolean enableApplyToken, JSONObject settings) {
        this.enableApplyToken = enableApplyToken;
        this.enableRefreshActId = settings != null && settings.optBoolean("enable_refresh_act_id", false);
        // On null settings configStr keeps its last text, while the refresh flag above still drops
        // to false and callbacks get success false.
        if (settings != null) {
            TokenUnionStore.getInstance().configStr = settings.toString();
        }
        TokenUnionCallbackManager.getInstance().notifySettingsStatus(settings != null, settings);
    }
}
