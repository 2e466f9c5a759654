package com.bytedance.applog.l;

import android.content.Context;

/**
 * Where the log SDK's own monitor events go: on or off, and the host that takes them.
 */
public final class e {
    private static volatile boolean enabled;
    private static volatile Context context;
    private static volatile String host;

    private e() {
    }

    public static void a(boolean enable, Context appContext) {
        enabled = enable;
        context = appContext;
    }

    public static void a(String monitorHost) {
        host = monitorHost;
    }

    public static boolean isEnabled() {
        return enabled && context != null && host != null;
    }
}
