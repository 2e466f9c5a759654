package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK monitors, one per app id: set the config and report URLs first, then init with the
 * common header and the host's values.
 */
public final class SDKMonitorUtils {
    private static final Map<String, h> monitors = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    public static h a(String aid) {
        h monitor = monitors.get(aid);
        if (monitor == null) {
            monitor = new h(aid);
            h previous = monitors.putIfAbsent(aid, monitor);
            if (previous != null) {
                monitor = previous;
            }
        }
        return monitor;
    }

    public static void a(String aid, List<String> configUrls) {
        a(aid).configUrls = configUrls;
    }

    public static void b(String aid, List<String> reportUrls) {
        a(aid).reportUrls = reportUrls;
    }

    public static void a(Context context, String aid, JSONObject header, h.a_2 params) {
        com.bytedance.framwork.core.sdklib.internal.SdkContext.setContext(context);
        h monitor = a(aid);
        monitor.header = header;
        monitor.params = params;
    }
}
