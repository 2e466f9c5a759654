/*
 * Specializes the parallel request manager with a thread name ending in "-Core" and its own log
 * tag, and provides a task that makes the queue manager build the core parallel manager
 * immediately.
 */
package com.bytedance.im.core.internal.request;

public class CoreParallelRequestManager extends ParallelRequestManager {
    @Override
    public String getThreadName() {
        return super.getThreadName() + "-Core";
    }

    @Override
    public String getLogTag() {
        return "ParallelCoreRequestManager";
    }

    /**
     * The returned task does not act when it is created; when run, it asks the queue manager to
     * build the lazily created CORE_PARALLEL manager now instead of on first use.
     */
    public static Runnable resetWsFailStatus() {
        return new Runnable() {
            @Override
            public void run() {
                RequestQueueManager.getInstance().loadCoreParallelManager();
            }
        };
    }


}
