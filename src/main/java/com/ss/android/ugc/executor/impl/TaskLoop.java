/*
 * Runs one long-lived loop on the supplied executor. Each pass asks every non-IMMEDIATELY
 * priority's scheduler how long until its ready task may go, parks for the smallest such delay,
 * and repeats. An AtomicBoolean running flag keeps a second loop from starting while one is
 * active. enqueue and start unpark a parked loop thread, and launch a new LoopRunnable only when
 * they flip the flag from false to true. When nothing is ready the loop idles up to 30 seconds,
 * then clears the flag and exits unless a ready task appeared meanwhile.
 */
package com.ss.android.ugc.executor.impl;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.impl.TaskDispatcher.SchedulerProvider;
import com.ss.android.ugc.executor.scheduler.Scheduler;

import java.util.EnumMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public final class TaskLoop {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LoopLock lock;

    public final Executor executor;

    public final SchedulerProvider schedulerProvider;

    public final TaskQueues taskQueues;

    public final AtomicBoolean running = new AtomicBoolean(false);

    public volatile LoopRunnable loopRunnable;

    /**
     * Per priority, the uptime in milliseconds when a ready task was first seen, or -1 when none
     * is ready. All entries start at -1, and the stored time is passed to the scheduler's
     * delayFor.
     */
    public final EnumMap<TaskPriority, Long> lastRunTimes;

    public TaskLoop(LoopLock lock, Executor executor, SchedulerProvider provider, TaskQueues queues) {
        this.lock = lock;
        this.executor = executor;
        this.schedulerProvider = provider;
        this.taskQueues = queues;

        lastRunTimes = new EnumMap<>(TaskPriority.class);
        for (TaskPriority type : TaskPriority.values()) {
            lastRunTimes.put(type, -1L);
        }
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45086).isSupported) {
            return;
        }
        ensureStarted();
    }

    private void ensureStarted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45087).isSupported) {
            return;
        }
        // Unparking first makes a loop parked on an old delay recompute with the newly added task;
        // the volatile field is read once into a local.
        LoopRunnable loopRunnable = this.loopRunnable;
        if (loopRunnable != null) {
            loopRunnable.wakeUp();
        }
        // Only the caller that flips running from false to true launches a loop, so concurrent
        // enqueues start at most one.
        if (running.compareAndSet(false, true)) {
            startLoop();
        }
    }

    private void startLoop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45088).isSupported) {
            return;
        }
        if (executor == null) {
            throw new RuntimeException("Set loop runner before start loop!");
        }
        loopRunnable = new LoopRunnable();
        executor.execute(loopRunnable);
    }

    public void enqueue(TaskPriority type, Task2<?> task) {
        if (PatchProxy.proxy(new Object[]{type, task}, this, changeQuickRedirect, false, 45089).isSupported) {
            return;
        }
        taskQueues.addTask(type, task);
        ensureStarted();
    }

    public class LoopRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public volatile Thread thread;

        private LoopRunnable() {
        }

        public void wakeUp() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45082).isSupported) {
                return;
            }
            Thread thread = this.thread;
            if (thread != null) {
                LockSupport.unpark(thread);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45083).isSupported) {
                return;
            }
            // Published so wakeUp() can unpark this thread; cleared again just before the loop
            // exits.
            thread = Thread.currentThread();
            while (true) {
                // Reset each time a finite delay ends the inner loop, so the 30-second idle window
                // always counts from the latest stretch with nothing ready.
                long startWait = 0;
                while (true) {
                    long delay = computeDelay();
                    // Any delay below Long.MAX_VALUE ends this inner loop: park for that many
                    // milliseconds, or not at all when it is zero, then recompute.
                    if (delay < Long.MAX_VALUE) {
                        if (delay > 0) {
                            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(delay));
                        }
                        break;
                    }

                    // Nothing scheduled: idle for up to 30 seconds, then stop if no task is pending.
                    long waitTime;
                    if (startWait > 0) {
                        // Example: idling began at uptime 1000 and a wakeUp ended the park at
                        // 13000, so the remaining wait is 30000 - 12000 = 18000 ms.
                        waitTime = 30000 - (SystemClock.uptimeMillis() - startWait);
                    } else {
                        startWait = SystemClock.uptimeMillis();
                        waitTime = 30000;
                    }
                    if (waitTime > 0) {
                        LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(waitTime));
                        // parkNanos may return early through wakeUp or spuriously, so the exit
                        // check is reached only once a full 30 seconds have passed.
                        if ((SystemClock.uptimeMillis() - startWait) < 30000) {
                            continue;
                        }
                    }
                    if (pollTask() == null) {
                        // Failure here means the flag was already false while this loop was still
                        // running, which the loop treats as a broken state.
                        if (!running.compareAndSet(true, false)) {
                            throw new RuntimeException("The running loop has been stopped.");
                        }

                        // Catches a task added after the first poll but before the flag was
                        // cleared. If reclaiming the flag fails, that task's enqueue has already
                        // launched a fresh loop, so this one exits.
                        if (pollTask() != null) {
                            if (running.compareAndSet(false, true)) {
                                continue;
                            }
                        }

                        thread = null;
                        return;
                    }
                }
            }
        }

        private long computeDelay() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45084);
            if (result.isSupported) {
                return (Long) result.result;
            }
            // Stays Long.MAX_VALUE when no priority has a ready task, otherwise becomes the
            // smallest delay. For example, delays 120 and 0 give 0, so run() skips parking and
            // recomputes at once.
            long minDelay = Long.MAX_VALUE;
            for (TaskPriority priority : TaskPriority.values()) {
                if (priority == TaskPriority.IMMEDIATELY) {
                    continue;
                }
                Scheduler scheduler = schedulerProvider.getScheduler(priority);
                if (scheduler == null) {
                    throw new RuntimeException("No scheduler for type " + priority);
                }
                Task2<?> task = taskQueues.findReadyTask(priority);
                if (task == null) {
                    lastRunTimes.put(priority, -1L);
                    continue;
                }
                long delay;
                // A ready task whose getThreadCount() is 2 is taken off its queue straight away
                // with a zero delay, without consulting the scheduler or the first-seen time.
                if (task.getThreadCount() == 2) {
                    delay = 0;
                    taskQueues.removeTask(priority, task);
                } else {

                    if (Objects.requireNonNull(lastRunTimes.get(priority)) < 0) {
                        // Record the time when task with priority of type first came.
                        lastRunTimes.put(priority, SystemClock.uptimeMillis());
                    }
                    delay = scheduler.delayFor(
                            lock,
                            task,
                            Objects.requireNonNull(lastRunTimes.get(priority))
                    );
                    // Zero from the three-argument delayFor means the task may go now, so it is
                    // removed. If another caller removed it first, the priority is skipped;
                    // otherwise the two-argument delayFor's answer becomes this priority's delay.
                    if (delay == 0) {
                        Task2<?> targetTask = taskQueues.removeTask(priority, task);
                        if (targetTask == null) {
                            continue;
                        }
                        delay = scheduler.delayFor(
                                lock,
                                targetTask
                        );
                    }
                }
                // Schedulers must return non-negative delays; a negative one aborts the loop with
                // an exception.
                if (delay < 0) {
                    throw new RuntimeException("The delay time should not be less than 0.");
                }
                if (delay < minDelay) {
                    minDelay = delay;
                }
            }

            return minDelay;
        }

        private Task2<?> pollTask() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45085);
            if (result.isSupported) {
                return (Task2<?>) result.result;
            }
            // Walks priorities in enum declaration order and returns the first ready task. It is
            // used only to decide whether the idle loop may stop, so nothing is removed.
            for (TaskPriority type : TaskPriority.values()) {
                if (type == TaskPriority.IMMEDIATELY) {
                    continue;
                }
                Task2<?> task = taskQueues.findReadyTask(type);
                if(task != null) {
                    return task;
                }
            }
            return null;
        }
    }
}
