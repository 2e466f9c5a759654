package com.bytedance.helios.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler of the main thread that Helios posts its reports and timers to.
 */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
