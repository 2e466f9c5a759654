package com.ss.android.common.applog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Common request params of the legacy log client, taken from the log SDK.
 */
public final class NetUtil {
    private static final Map<String, String> customParams = new ConcurrentHashMap<>();

    private NetUtil() {
    }

    /**
     * Puts the common params (app, version, device and, with withIid, install ids) into params.
     */
    public static void a(Map<String, String> params, boolean withIid) {
        com.bytedance.applog.a_2.a(null, params, withIid, null);
        params.putAll(customParams);
    }

    /**
     * Adds a param that every later call of a(params, withIid) puts in as well, over the common
     * one of the same name.
     */
    public static void a(String key, String value) {
        if (key != null && value != null) {
            customParams.put(key, value);
        }
    }
}
