package com.bytedance.bdinstall;

import android.os.Handler;
import android.os.Looper;

/**
 * The main looper and a Handler on it, for work that must run on the main thread.
 */
public final class MainThreadHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadHelper() {
    }

    public static Looper getLooper() {
        return Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
