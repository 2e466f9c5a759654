package com.ss.android.ugc.executor;

import java.util.concurrent.Executor;

public interface ExecutorConfig {
    /**
     * Read once by Nimble.init, together with the group.
     */
    Executor getExecutor();

    /**
     * Executors group.
     * 线程组
     */
    ExecutorGroup getExecutorGroup();

    /**
     * Executors group.
     */
    interface ExecutorGroup {
        /**
         * Runs in UI thread.
         */
        Executor getMainExecutor();

        /**
         * Only for big calculation tasks, Not for io operation.
         */
        Executor getMixedExecutor();

        /**
         * Network, disk and light-weighted tasks.
         * 用于网络IO & 磁盘IO & 计算量较小的任务
         */
        Executor getIoExecutor();

        /**
         * run directly when it was submit
         * 等待时间最小化的任务
         */
        Executor getDirectExecutor();
    }
}
