package com.ss.android.ugc.executor;

/**
 * Serial variants run tasks one after another; the others may run in parallel.
 */
public enum ThreadType {
    /**
     * Runs in UI thread.
     * 在UI线程执行
     */
    MAIN,
    /**
     * Only for big calculation tasks, Not for io operation.
     * 用于并行计算较重的任务
     */
    MIXED,
    /**
     * Only for big calculation tasks, Not for io operation.
     * 用于串行计算较重的任务
     */
    MIXED_SERIAL,
    /**
     * Network, disk and light-weighted tasks.
     * 用于网络IO & 磁盘IO & 计算量较小的任务
     */
    IO,
    /**
     * Network, disk and light-weighted tasks.
     * 用于网络IO & 磁盘IO & 计算量较小的串行任务
     */
    IO_SERIAL,
    /**
     * run directly when it was submit
     * 等待时间最小化的任务
     */
    DIRECT
}
