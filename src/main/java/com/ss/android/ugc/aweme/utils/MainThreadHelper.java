package com.ss.android.ugc.aweme.utils;

import android.os.Handler;
import android.os.Looper;

import bolts.Task;

/**
 * Hands work to the main thread or to the shared background pool.
 */
public final class MainThreadHelper {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadHelper() {
    }

    /**
     * Queued behind what the main thread already has, even when called on it.
     */
    public static void postOnMainThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    /**
     * Runs on bolts' background pool.
     */
    public static void runInTaskDefault(Runnable runnable) {
        Task.BACKGROUND_EXECUTOR.execute(runnable);
    }
}
