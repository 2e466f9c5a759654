/*
 * Base contract for lego tasks. Each task is its own result source, has no thread-count provider
 * by default, uses a fixed default target-process value, and is named after its simple class name.
 */
package com.ss.android.ugc.aweme.lego;

import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.ThreadCountProvider;
import com.ss.android.ugc.executor.task.ExecutorTask;

public interface LegoTask extends ExecutorTask, ResultSource {

    @Override
    default ResultSource getResultSource() {
        return this;
    }

    @Override
    default ThreadCountProvider getThreadCountProvider() {
        return null;
    }

    default int targetProcess() {
        return 268435319;
    }

    default String taskName() {
        return getClass().getSimpleName();
    }
}
