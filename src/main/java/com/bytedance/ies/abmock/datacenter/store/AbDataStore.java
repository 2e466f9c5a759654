package com.bytedance.ies.abmock.datacenter.store;

import com.bytedance.ies.abmock.AbMockSdk;
import com.google.gson.JsonObject;

/**
 * Keeps the AB client's results: the config it fetched, applied like any other config, and the
 * AB version reported with every log.
 */
public final class AbDataStore {
    public static final AbDataStore INSTANCE = new AbDataStore();

    public void updateConfig(JsonObject config) {
        AbMockSdk.getInstance().updateConfig(config);
    }

    public void updateAbVersion(String version) {
        ConfigStore.instance.putString("ab_sdk_version", version);
    }

    public String getAbVersion() {
        return ConfigStore.instance.getString("ab_sdk_version", null);
    }
}
