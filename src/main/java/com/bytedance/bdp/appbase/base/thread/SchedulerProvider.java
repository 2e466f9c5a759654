package com.bytedance.bdp.appbase.base.thread;

/**
 * Gives the scheduler of one kind of work (UI, IO, background...).
 */
public interface SchedulerProvider {
    Scheduler get();
}
