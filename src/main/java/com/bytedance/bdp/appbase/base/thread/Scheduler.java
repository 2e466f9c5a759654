package com.bytedance.bdp.appbase.base.thread;

/**
 * Runs tasks on the thread or pool it stands for.
 */
public interface Scheduler {
    void execute(Runnable runnable);
}
