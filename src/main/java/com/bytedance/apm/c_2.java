package com.bytedance.apm;

import android.content.Context;

/**
 * The APM's hold of the app context, set once before init.
 */
public final class c_2 {
    public static volatile Context context;

    private c_2() {
    }

    public static void b(Context appContext) {
        context = appContext;
    }

    /**
     * Whether the APM runs in debug mode.
     */
    public static volatile boolean debugMode;

    public static void b(boolean debug) {
        debugMode = debug;
    }

    public static Context a() {
        return context;
    }
}
