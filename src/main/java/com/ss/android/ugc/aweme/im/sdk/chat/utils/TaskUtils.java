package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Queues chat work on the main thread, to run after the current message.
 */
public final class TaskUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private TaskUtils() {
    }

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
