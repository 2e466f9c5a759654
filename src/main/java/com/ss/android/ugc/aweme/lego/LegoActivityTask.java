/*
 * Contract for startup tasks bound to an activity. Implementers name the activity class and a
 * level and do their work in startInActivity. The default hooks make the task run directly at
 * immediate priority, and requesting its result records its start with the activity task registry
 * on the LegoHandler thread.
 */
package com.ss.android.ugc.aweme.lego;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.lego.runtime.ActivityTaskRegistry;
import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadType;

public interface LegoActivityTask extends LegoTask {

    Class<? extends Activity> getActivityClass();

    int getLevel();

    @Override
    default ResultSource.EmptyResult getResult() {
        final LegoActivityTask legoActivityTask = this;
        // Posting moves the registry call onto the handler thread, and the empty result returns at
        // once, before the report has necessarily run.
        LegoExecutors.instance.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                legoActivityTask.report();
            }
        });
        return ResultSource.EmptyResult.getEmpty();
    }

    @Override
    default ThreadType getThreadType() {
        return ThreadType.DIRECT;
    }

    @Override
    default TaskPriority getTaskPriority() {
        return TaskPriority.IMMEDIATELY;
    }

    void startInActivity(Context context, Activity activity);

    private void report() {
        ActivityTaskRegistry.INSTANCE.startTask(taskName());
    }
}
