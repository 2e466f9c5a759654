/*
 * Runs deferred tasks on a thread pool that is built on first use from the static sizing fields.
 * Every task is wrapped so its exceptions are reported rather than thrown. Kotlin function tasks
 * and plain Runnables take separate wrappers but share the same pool.
 */
package com.bytedance.android.monitorV2.executor;

import com.bytedance.android.monitorV2.guard.SafeRunnable;
import com.bytedance.android.monitorV2.exception.ErrorReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * TaskExecutor runs deferred tasks on a shared, lazily created thread pool.
 */
@Metadata
public final class TaskExecutor {

    public static final TaskExecutor INSTANCE = new TaskExecutor();

    public static ExecutorService executor;

    public static int corePoolSize;

    public static int maxPoolSize;

    public static long keepAliveSeconds;

    static {
        // These sizes are read only when the pool is first built, so changing them later has no
        // effect on an existing pool.
        corePoolSize = 4;
        maxPoolSize = 8;
        keepAliveSeconds = 15L;
    }

    public final ExecutorService getExecutor() {
        if (executor == null) {
            // Tasks the pool rejects are dropped silently by DiscardPolicy.
            executor = new ThreadPoolExecutor(corePoolSize,
                    maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadPoolExecutor.DiscardPolicy());
        }
        // Reads the field once into a local so the null check and the return use the same
        // reference.
        ExecutorService executorService = executor;
        if (executorService == null) {
            Intrinsics.throwNpe();
        }
        return executorService;
    }

    public final void execute(Function0<Unit> task) {
        getExecutor().execute(new ExecutorTask(task));
    }

    public final void execute(Runnable runnable) {
        getExecutor().execute(new SafeRunnable(runnable));
    }

    @Metadata
    public static final class ExecutorTask implements Runnable {
        @Override
        public final void run() {
            try {
                task.invoke();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }

        public final Function0 task;

        public ExecutorTask(Function0 task) {
            this.task = task;
        }
    }
}
