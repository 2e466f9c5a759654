/*
 * Runs Kotlin function tasks one after another on a single shared background thread, reached
 * through one static instance.
 */
package com.bytedance.android.monitorV2.executor;

import com.bytedance.android.monitorV2.exception.ErrorReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * BackgroundExecutor provides an executor
 * with a single thread for serially executing all tasks.
 */
@Metadata
public final class BackgroundExecutor {

    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public static final ExecutorService executor;

    static {
        // One thread means tasks run in submission order and never overlap.
        executor = Executors.newSingleThreadExecutor();
    }

    public final void execute(Function0<Unit> task) {
        // Submission failures, such as rejection, go to ErrorReporter instead of reaching the
        // caller.
        try {
            executor.submit(new BackgroundTask(task));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Wraps the function as a Runnable so the executor can accept it; the function's return value
     * is ignored.
     */
    @Metadata
    public static final class BackgroundTask implements Runnable {

        public final Function0 task;

        public BackgroundTask(Function0 task) {
            this.task = task;
        }

        @Override
        public final void run() {
            task.invoke();
        }
    }

}
