package com.ss.android.ugc.sicily.performance;

import android.content.Context;

/**
 * Keeps the app context and the performance mode that the start chose, for the performance
 * tools to read.
 */
public final class PerformanceHelper {
    public static volatile Context appContext;
    public static volatile int mode;

    private PerformanceHelper() {
    }

    public static void init(Context context, int performanceMode) {
        appContext = context.getApplicationContext();
        mode = performanceMode;
    }
}
