/*
 * Runs background work and returns its result to the main thread. execute submits the task to the
 * given executor, or to a shared cached pool when none is given. When a callback is given, it
 * posts the result to a handler on the main looper. The shorter overloads pass null for the
 * missing callback or executor.
 */
package com.bytedance.im.core.internal.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an AsyncTask2 on a background executor and hands its result to the callback on the main
 * thread.
 */
public class TaskExecutor {
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The wall-clock time, in milliseconds, that tasks and trace points are stamped with.
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static <T> void execute(AsyncTask2<T> task) {
        execute(task, null, null);
    }

    public static <T> void execute(AsyncTask2<T> task, TaskCallback<T> callback) {
        execute(task, callback, null);
    }

    public static <T> void execute(AsyncTask2<T> task, Executor executor) {
        execute(task, null, executor);
    }

    public static <T> void execute(final AsyncTask2<T> task, final TaskCallback<T> callback, Executor executor) {
        // A null task is ignored, and no callback is called for it.
        if (task == null) {
            return;
        }
        (executor != null ? executor : DEFAULT_EXECUTOR).execute(new Runnable() {
            @Override
            public void run() {
                final T result = task.onRun();
                // Without a callback the result is dropped, and when there is one, even a null
                // result is still posted.
                if (callback != null) {
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCallback(result);
                        }
                    });
                }
            }
        });
    }
}
