/*
 * Base for Runnables that post themselves on a given Handler. It carries the Handler, an initial
 * delay and a repeat interval, all fixed at construction.
 */
package com.bytedance.crash.runtime.task;

import android.os.Handler;

public abstract class HandlerTask implements Runnable {
    public final Handler handler;
    public final long initialDelay;
    public final long interval;

    /**
     * A delay of zero or less posts the task for the next pass of the message loop instead of
     * delaying it. For example, postWithDelay(0) calls post.
     */
    public void postWithDelay(long delay) {
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    public HandlerTask(Handler handler, long initialDelay, long interval) {
        this.handler = handler;
        this.initialDelay = initialDelay;
        this.interval = interval;
    }
}
