/*
 * Runs typed tasks with the application context stored by attach, so attach must be called first.
 * dispatchTask filters tasks through ProcessFilter and skips finished run-state tasks. runStep
 * then runs the task under its own lock, with onTaskBoundary calls around each layer.
 */
package com.ss.android.ugc.aweme.lego.runtime;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.aweme.lego.extensions.LegoRunStateTask;
import com.ss.android.ugc.aweme.lego.extensions.TaskState;
import com.ss.android.ugc.aweme.lego.process.ProcessFilter;

import kotlin.Metadata;

@Metadata
public final class TaskDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context appContext;
    public static final TaskDispatcher INSTANCE = new TaskDispatcher();

    public void attach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32111).isSupported) {
            return;
        }
        appContext = context;
    }

    public final void runStep(LegoTypedTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 32108).isSupported) {
            return;
        }
        synchronized (task) {
            if (task instanceof LegoRunStateTask) {
                // Run-state tasks run at most once.
                TaskState state = ((LegoRunStateTask) task).getState();
                // isIdle is a cheap pre-check and tryStart's compare-and-set decides, so a task
                // that was already started or finished is not run again.
                if (state.isIdle() && state.tryStart()) {
                    LegoTaskRunner.INSTANCE.onTaskBoundary();
                    task.run(appContext);
                    LegoTaskRunner.INSTANCE.onTaskBoundary();
                }
                // Moves running to finished; on a task that was already finished this returns
                // false and changes nothing.
                state.tryFinish();
            } else {
                LegoTaskRunner.INSTANCE.onTaskBoundary();
                task.run(appContext);
                LegoTaskRunner.INSTANCE.onTaskBoundary();
            }
        }
    }

    public final void dispatchTask(LegoTypedTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 32109).isSupported) {
            return;
        }
        // Runs when the filter is enabled or the task matches the mask, and the task is not a
        // finished run-state task; other tasks run on every dispatch.
        if ((ProcessFilter.INSTANCE.isEnabled() || ProcessFilter.INSTANCE.matches(task))
                && !(task instanceof LegoRunStateTask && ((LegoRunStateTask) task).getState().isFinished())) {
            LegoTaskRunner.INSTANCE.onTaskBoundary();
            runStep(task);
            LegoTaskRunner.INSTANCE.onTaskBoundary();
        }
    }
}
