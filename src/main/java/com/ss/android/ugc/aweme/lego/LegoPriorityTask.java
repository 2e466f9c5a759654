/*
 * Contract for tasks scheduled by priority level. Implementers supply a LegoPriority and a start
 * method, and the defaults turn that level into the executor's thread type, task priority,
 * thread-count provider and schedule mode. Requesting the result runs the task through TaskRunner
 * with the current runtime state.
 */
package com.ss.android.ugc.aweme.lego;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.runtime.TaskRunner;
import com.ss.android.ugc.aweme.lego.runtime.LegoRuntime;
import com.ss.android.ugc.aweme.lego.threads.BootFinishThreadCount;
import com.ss.android.ugc.aweme.lego.threads.IdlePriorityThreadCount;
import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadCountProvider;
import com.ss.android.ugc.executor.ThreadType;

public interface LegoPriorityTask extends LegoTask {

    LegoPriority getPriority();

    @Override
    default ResultSource.EmptyResult getResult() {
        // The TaskRunner call completes before the empty result is returned to the executor.
        TaskRunner.INSTANCE.runTask(this, LegoRuntime.INSTANCE.getState());
        return ResultSource.EmptyResult.getEmpty();
    }

    @Override
    default ThreadCountProvider getThreadCountProvider() {
        // Switching on a null priority throws NullPointerException. P0 and NORMAL get no
        // thread-count provider.
        switch (getPriority()) {
            case SPARSE:
                return BootFinishThreadCount.INSTANCE;
            case IDLE:
                return IdlePriorityThreadCount.INSTANCE;
            default:
                return null;
        }
    }

    @Override
    default ThreadType getThreadType() {
        // Only P0 uses IO; every other level, including null, gets IO_SERIAL.
        return getPriority() == LegoPriority.P0 ? ThreadType.IO : ThreadType.IO_SERIAL;
    }

    @Override
    default TaskPriority getTaskPriority() {
        // SPARSE and IDLE both fall to the default branch and share LACK_DEFAULT; a null priority
        // throws here.
        switch (getPriority()) {
            case P0:
                return TaskPriority.IMMEDIATELY;
            case NORMAL:
                return TaskPriority.NORMAL_HIGH;
            default:
                return TaskPriority.LACK_DEFAULT;
        }
    }

    @Override
    default int getScheduleMode() {
        // IDLE returns 1 and every other level returns 0.
        return getPriority() == LegoPriority.IDLE ? 1 : 0;
    }

    void start(Context context, boolean flag);
}
