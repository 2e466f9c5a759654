/*
 * Contract for tasks tied to a launch stage. Implementers return a LegoStage and do their work in
 * start, while the defaults derive thread type, task priority and thread-count provider from that
 * stage. Requesting the result only asks TaskRegistry to initialize the task by its name.
 */
package com.ss.android.ugc.aweme.lego;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.runtime.TaskRegistry;
import com.ss.android.ugc.aweme.lego.settings.LegoSettings;
import com.ss.android.ugc.aweme.lego.threads.AppBackgroundThreadCount;
import com.ss.android.ugc.aweme.lego.threads.BootFinishThreadCount;
import com.ss.android.ugc.aweme.lego.threads.IdleStageThreadCount;
import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadCountProvider;
import com.ss.android.ugc.executor.ThreadType;

public interface LegoStageTask extends LegoTask {

    LegoStage getStage();

    @Override
    default ResultSource.EmptyResult getResult() {
        // The key is taskName, so two tasks with the same simple class name pass the same key to
        // the registry.
        TaskRegistry.INSTANCE.initTask(taskName());
        return ResultSource.EmptyResult.getEmpty();
    }

    @Override
    default ThreadCountProvider getThreadCountProvider() {
        // MAIN, BACKGROUND and SPARSE fall to null, the same as the LegoTask default; a null stage
        // throws NullPointerException.
        switch (getStage()) {
            case IDLE:
                return IdleStageThreadCount.INSTANCE;
            case APP_BACKGROUND:
                return AppBackgroundThreadCount.INSTANCE;
            case BOOT_FINISH:
                return BootFinishThreadCount.INSTANCE;
            default:
                return null;
        }
    }

    @Override
    default ThreadType getThreadType() {
        // Every stage other than MAIN, including null, runs on MIXED threads.
        return getStage() == LegoStage.MAIN ? ThreadType.MAIN : ThreadType.MIXED;
    }

    @Override
    default TaskPriority getTaskPriority() {
        switch (getStage()) {
            case MAIN:
            case BACKGROUND:
                return TaskPriority.IMMEDIATELY;
            case IDLE:
            case APP_BACKGROUND:
                return TaskPriority.NORMAL_LOW;
            case BOOT_FINISH:
                // When the setting is on, BOOT_FINISH drops from NORMAL_HIGH to NORMAL_DEFAULT.
                // The setting is queried each time this method runs.
                return LegoSettings.INSTANCE.lowerBootFinishPriority() ? TaskPriority.NORMAL_DEFAULT : TaskPriority.NORMAL_HIGH;
            default:
                // Only SPARSE reaches this branch.
                return TaskPriority.NORMAL_DEFAULT;
        }
    }

    void start(Context context);
}
