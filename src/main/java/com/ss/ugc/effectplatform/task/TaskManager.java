/*
 * Passes each task to a TaskExecutor. Builder collects the executor and build hands it to a new
 * manager, so a Builder never given one builds a manager whose executor is null.
 */
package com.ss.ugc.effectplatform.task;

import app.core.holder.executor.TaskExecutor;

/**
 * Runs the platform's tasks on its executor.
 */
public class TaskManager {
    public final TaskExecutor executor;

    public TaskManager(TaskExecutor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static class Builder {
        public TaskExecutor executor;

        public Builder setExecutor(TaskExecutor executor) {
            this.executor = executor;
            return this;
        }

        public TaskManager build() {
            return new TaskManager(executor);
        }
    }
}
