package com.ss.android.ugc.executor.scheduler;

import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.impl.LoopLock;

/**
 * Decides, for one priority, when the task loop may hand over its next ready task, and hands it
 * over. Delays are in milliseconds.
 */
public interface Scheduler {
    /**
     * How long the ready task must still wait; 0 means it may run now. firstSeen is the uptime at
     * which a ready task of this priority was first seen.
     */
    long delayFor(LoopLock lock, Task2<?> task, long firstSeen);

    /**
     * Runs a task already taken off its queue, and returns how long this priority waits before
     * its next task.
     */
    long delayFor(LoopLock lock, Task2<?> task);
}
