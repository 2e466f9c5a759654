/*
 * Contract for tasks that declare their stage through type(), do their work in run, and may ask to
 * be serial. The defaults map the stage to thread-count provider, thread type and task priority in
 * the same way as LegoStageTask. Requesting the result passes the task to TaskDispatcher.
 */
package com.ss.android.ugc.aweme.lego;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.runtime.TaskDispatcher;
import com.ss.android.ugc.aweme.lego.settings.LegoSettings;
import com.ss.android.ugc.aweme.lego.threads.AppBackgroundThreadCount;
import com.ss.android.ugc.aweme.lego.threads.BootFinishThreadCount;
import com.ss.android.ugc.aweme.lego.threads.IdleStageThreadCount;
import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadCountProvider;
import com.ss.android.ugc.executor.ThreadType;

public interface LegoTypedTask extends LegoTask {

    /**
     * Affects only tasks whose type is not MAIN, where it chooses MIXED_SERIAL over MIXED.
     */
    default boolean isSerial() {
        return false;
    }

    @Override
    default ResultSource.EmptyResult getResult() {
        // Passes the task itself to the dispatcher and returns the empty result once that call
        // returns.
        TaskDispatcher.INSTANCE.dispatchTask(this);
        return ResultSource.EmptyResult.getEmpty();
    }

    void run(Context context);

    LegoStage type();

    @Override
    default ThreadCountProvider getThreadCountProvider() {
        // A null type throws NullPointerException here. MAIN, BACKGROUND and SPARSE get no
        // provider.
        switch (type()) {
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
        // Example: a BACKGROUND task with isSerial true gets MIXED_SERIAL, while a MAIN task gets
        // MAIN whatever isSerial returns.
        return type() == LegoStage.MAIN ? ThreadType.MAIN : isSerial() ? ThreadType.MIXED_SERIAL : ThreadType.MIXED;
    }

    @Override
    default TaskPriority getTaskPriority() {
        switch (type()) {
            case MAIN:
            case BACKGROUND:
                return TaskPriority.IMMEDIATELY;
            case IDLE:
            case APP_BACKGROUND:
                return TaskPriority.NORMAL_LOW;
            case BOOT_FINISH:
                // BOOT_FINISH checks the setting on each call, giving NORMAL_DEFAULT when lowering
                // is on and NORMAL_HIGH otherwise. SPARSE alone reaches the final default.
                return LegoSettings.INSTANCE.lowerBootFinishPriority() ? TaskPriority.NORMAL_DEFAULT : TaskPriority.NORMAL_HIGH;
            default:
                return TaskPriority.NORMAL_DEFAULT;
        }
    }
}
