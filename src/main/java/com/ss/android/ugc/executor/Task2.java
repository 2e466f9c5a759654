package com.ss.android.ugc.executor;

/**
 * Task description.
 *
 * 描述一个任务
 */
public interface Task2<R> {
    /**
     * Task execution function.
     * 任务执行函数
     */
    ResultSource<R> createResult();

    /**
     * Thread type.
     * 任务类型
     */
    ThreadType getThreadType();

    /**
     * Priority.
     * 优先级
     */
    TaskPriority getPriority();

    /**
     * Count of threads in parallel.
     * 多线程数量
     */
    default int getThreadCount() {
        // One thread unless overridden.
        return 1;
    }

    /**
     * 延时delay时间再执行
     */
    default int getDelay() {
        // No delay unless overridden.
        return 0;
    }
}
