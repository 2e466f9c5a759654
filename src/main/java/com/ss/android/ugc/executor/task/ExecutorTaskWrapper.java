package com.ss.android.ugc.executor.task;

import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadCountProvider;
import com.ss.android.ugc.executor.ThreadType;

/**
 * The Task2 of an ExecutorTask: every answer is asked of the task when Nimble asks for it.
 */
public final class ExecutorTaskWrapper implements Task2<Object> {
    public final ExecutorTask task;

    public ExecutorTaskWrapper(ExecutorTask task) {
        this.task = task;
    }

    @Override
    public ResultSource<Object> createResult() {
        return task.getResultSource();
    }

    @Override
    public ThreadType getThreadType() {
        return task.getThreadType();
    }

    @Override
    public TaskPriority getPriority() {
        return task.getTaskPriority();
    }

    /**
     * Asked of the provider on every call, so a task held at 0 becomes ready once its provider
     * allows a thread. Without a provider the task has one thread.
     */
    @Override
    public int getThreadCount() {
        ThreadCountProvider provider = task.getThreadCountProvider();
        return provider == null ? 1 : provider.getThreadCount();
    }
}
