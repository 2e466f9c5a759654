package com.bytedance.apm.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The APM's background thread, where collected data is turned into reports.
 */
public final class WorkExecutor {
    private static final WorkExecutor INSTANCE = new WorkExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WorkExecutor() {
    }

    public static WorkExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
