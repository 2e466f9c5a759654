package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs chat work on the main thread.
 */
public final class ChatThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ChatThreadUtils() {
    }

    /** Runs the task at once when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
