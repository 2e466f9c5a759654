package com.bytedance.crash.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The crash SDK's own worker thread.
 */
public final class TaskDispatcher {
    private static volatile TaskDispatcher instance;
    public final Handler handler;

    private TaskDispatcher() {
        HandlerThread thread = new HandlerThread("npth-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
