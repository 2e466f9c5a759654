// Stand-in for the maker's thread-pool SDK (com.ss.android.ugc.aweme.thread), which is not in
// this tree: runs a piece of work on the shared background pool or on the main thread.
package com.ss.android.ugc.aweme.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public static void runInBackground(Runnable runnable) {
        ThreadPools.backgroundExecutor().execute(runnable);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
