package com.ss.android.ugc.executor.task;

import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadCountProvider;
import com.ss.android.ugc.executor.ThreadType;

/**
 * A task told in parts: where its result comes from, its thread type, its priority and an
 * optional thread-count provider. ExecutorTaskWrapper turns it into the Task2 that Nimble takes.
 */
public interface ExecutorTask {

    ResultSource getResultSource();

    /**
     * Null when the task sets no thread-count limit of its own.
     */
    ThreadCountProvider getThreadCountProvider();

    ThreadType getThreadType();

    TaskPriority getTaskPriority();

    /**
     * 0 for the normal schedule; 1 asks to be scheduled only when the app is idle.
     */
    default int getScheduleMode() {
        return 0;
    }
}
