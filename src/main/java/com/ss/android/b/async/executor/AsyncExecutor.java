/*
 * Static helpers run tasks on the shared AsyncTask thread pool or post them to the main thread,
 * and each call first sets up both targets lazily.
 */
package com.ss.android.b.async.executor;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public class AsyncExecutor {
    public static ExecutorService executor = null;
    public static Handler mainHandler = null;

    public static void ensureInitialized() {
        // Re-creates both targets when either is missing or the pool has terminated, so callers
        // need no separate setup step.
        if (executor == null || executor.isTerminated() || mainHandler == null) {
            executor = (ExecutorService) AsyncTask.THREAD_POOL_EXECUTOR;
            Looper mainLooper = Looper.getMainLooper();
            mainHandler = new Handler(mainLooper);
        }
    }

    public static void execute(Runnable runnable) {
        ensureInitialized();
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void post(Runnable runnable) {
        ensureInitialized();
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed expects.
     */
    public static void postDelayed(Runnable runnable, int delay) {
        ensureInitialized();
        if (mainHandler != null) {
            mainHandler.postDelayed(runnable, delay);
        }
    }
}
