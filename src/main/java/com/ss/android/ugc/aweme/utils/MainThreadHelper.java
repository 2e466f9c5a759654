package com.ss.android.ugc.aweme.utils;

import bolts.Task;

import com.ss.android.ugc.sicily.common.utils.MainThreadUtils;

/**
 * Hands work to the main thread or to the shared background pool.
 */
public final class MainThreadHelper {
    private MainThreadHelper() {
    }

    /**
     * Queued behind what the main thread already has, even when called on it.
     */
    public static void postOnMainThread(Runnable runnable) {
        MainThreadUtils.mainHandler.post(runnable);
    }

    /**
     * Runs on bolts' background pool.
     */
    public static void runInTaskDefault(Runnable runnable) {
        Task.BACKGROUND_EXECUTOR.execute(runnable);
    }
}
