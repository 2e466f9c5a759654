package com.ss.android.bytedcert.registry;

import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.bytedcert.utils.url.DynamicHostConfig;

/**
 * Where the verification API is served: the host of the verification page of the run.
 */
public final class ApiConfig {
    private ApiConfig() {
    }

    public static String getBaseUrl() {
        DynamicHostConfig host = new DynamicHostConfig(ConfigManager.getInstance().certPageUrl);
        host.refresh();
        return host.baseUrl;
    }
}
