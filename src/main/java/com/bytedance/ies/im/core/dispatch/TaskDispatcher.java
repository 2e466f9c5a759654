package com.bytedance.ies.im.core.dispatch;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.check.DelayTask;
import com.bytedance.im.core.internal.task.ExecuteMode;

/**
 * Runs delayed tasks of the IM core: a task waits its timeout on the dispatcher's own thread and
 * then runs on the executor its mode names. The thread starts on start() or on the first task.
 */
public final class TaskDispatcher {
    public static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private HandlerThread thread;
    private Handler handler;
    private volatile boolean debugMode;

    private TaskDispatcher() {
    }

    public final synchronized void start() {
        if (thread == null) {
            thread = new HandlerThread("ImTaskDispatcher");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final void schedule(final DelayTask delayTask) {
        start();
        if (debugMode) {
            ImDependencies.INSTANCE.getLoggerDepend().logDebug("TaskDispatcher", "schedule " + delayTask);
        }
        final ExecuteMode mode = delayTask.executorType != null ? delayTask.executorType : ExecuteMode.DEFAULT;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mode.getExecutor().execute(delayTask.task);
            }
        }, Math.max(0L, delayTask.timeout));
    }
}
