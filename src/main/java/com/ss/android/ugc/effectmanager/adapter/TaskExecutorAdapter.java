package com.ss.android.ugc.effectmanager.adapter;

import java.util.concurrent.Executor;

import app.core.holder.executor.TaskExecutor;

/**
 * Runs the platform's tasks on the executor the effect manager was given.
 */
public class TaskExecutorAdapter implements TaskExecutor {
    public final Executor executor;

    public TaskExecutorAdapter(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
