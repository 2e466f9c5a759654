package com.bytedance.im.core.internal.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where a task of the IM SDK runs: the shared pool, one single thread for ordered work, or the
 * single thread that handles received messages in order.
 */
public enum ExecuteMode {
    DEFAULT(Executors.newCachedThreadPool()),
    COMMON_SINGLE(Executors.newSingleThreadExecutor()),
    RECEIVE_MESSAGE(Executors.newSingleThreadExecutor());

    private final ExecutorService executor;

    ExecuteMode(ExecutorService executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
