package com.bytedance.sdk.passport.core;

import android.text.TextUtils;

/**
 * Base of the passport URL tables: joins a passport path to the host the app sets up the SDK
 * with.
 */
public class ApiUrls {
    private static volatile String host;

    public static void setHost(String passportHost) {
        host = passportHost;
    }

    public static String getHost() {
        return host;
    }

    /**
     * The https URL of the path on the passport host (a host given with its scheme keeps it); the
     * bare path while no host is set.
     */
    public static String buildUrl(String path) {
        String passportHost = host;
        if (TextUtils.isEmpty(passportHost)) {
            return path;
        }
        return (passportHost.startsWith("http") ? passportHost : "https://" + passportHost) + path;
    }
}
