/*
 * Holds one shared TaskDispatcher for the whole process. init builds it from the config's executor
 * and executor group and stores it in NimbleHolder.worker, and start and submit then forward to
 * it. init must run before start or submit, or getWorker throws a RuntimeException.
 */
package com.ss.android.ugc.executor;

import com.ss.android.ugc.executor.impl.TaskDispatcher;

import java.util.concurrent.Executor;

public final class Nimble {

    /**
     * Restarts the initialized worker.
     */
    public static void start() {
        NimbleHolder.getWorker().restart();
    }

    /**
     * 初始化线程池
     */
    public static void init(ExecutorConfig config) {
        NimbleHolder.init(config);
    }

    /**
     * Submit one task.
     *
     * 提交一个任务
     */
    public static void submit(Task2<?> task) {
        NimbleHolder.getWorker().dispatch(task);
    }

    public static class NimbleHolder {
        public static TaskDispatcher worker;

        public static TaskDispatcher getWorker() {
            if (worker == null) {
                throw new RuntimeException("NimbleWorker has not been initialized.");
            }
            return worker;
        }

        public static void init(ExecutorConfig config) {
            Executor executor = config.getExecutor();
            ExecutorConfig.ExecutorGroup executorGroup = config.getExecutorGroup();
            // Each call replaces the stored dispatcher, so later submits go to the newest one.
            worker = new TaskDispatcher(executor, executorGroup);

        }
    }
}
