package com.ss.android.ugc.config;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Hosts of the app's own HTTP API, from the API host the app context was given.
 */
public final class ApiHosts {
    public static final String API_HOST = "https://" + AppContextManager.getApiHost().host;

    private ApiHosts() {
    }
}
