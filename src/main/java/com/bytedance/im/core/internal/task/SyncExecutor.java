package com.bytedance.im.core.internal.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executors of the sync work of the IM SDK: one thread that keeps sync steps in order, one for the
 * database, and the common single thread.
 */
public final class SyncExecutor {
    private static final ExecutorService SYNC = Executors.newSingleThreadExecutor();
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    public static Executor getInstance() {
        return SYNC;
    }

    public static Executor getExecutor() {
        return SYNC;
    }

    public static Executor defaultExecutor() {
        return SYNC;
    }

    public static Executor defaultMode() {
        return SYNC;
    }

    public static Executor getCommonExecutor() {
        return ExecuteMode.COMMON_SINGLE.getExecutor();
    }

    public static Executor getDbExecutor() {
        return DB;
    }
}
