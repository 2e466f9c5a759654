package com.bytedance.ug.sdk.luckydog.tokenunion.core;

import org.json.JSONObject;

/**
 * Process-wide state of the token union: whether requests get the token params, the migrated old
 * data and the last token settings applied.
 */
public class TokenUnionStore {
    public volatile boolean enabled;
    public volatile LocalTokenSettings.Settings commonConfig;
    public volatile String configStr = "";

    private static final class InstanceHolder {
        private static final TokenUnionStore INSTANCE = new TokenUnionStore();
    }

    public static TokenUnionStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TokenUnionStore() {
    }

    public String getConfigStr() {
        return configStr;
    }

    public void post(Runnable task) {
        TokenUnionDependManager.getInstance().postTask(task);
    }

    public void trackEvent(String eventName, JSONObject params) {
        TokenUnionDependManager.getInstance().reportEvent(eventName, params);
    }
}
