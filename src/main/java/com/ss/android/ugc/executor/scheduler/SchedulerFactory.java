package com.ss.android.ugc.executor.scheduler;

import android.os.SystemClock;

import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.impl.ExecutorPool;
import com.ss.android.ugc.executor.impl.LoopLock;
import com.ss.android.ugc.executor.impl.TaskDispatcher;
import com.ss.android.ugc.executor.impl.Wakeable;

public final class SchedulerFactory {

    public static Scheduler create(TaskPriority priority, ExecutorPool executorPool, Wakeable wakeable) {
        return new DelayScheduler(new TaskDispatcher.ExecutorResolver(executorPool), wakeable);
    }

    /**
     * A ready task runs once its own delay has passed since its priority first had a ready task.
     * The task then goes to the executor of its thread type, and the loop is woken when it ends so
     * that tasks held back by a thread count are looked at again.
     */
    public static final class DelayScheduler implements Scheduler {
        public final TaskDispatcher.ExecutorResolver executorResolver;
        public final Wakeable wakeable;

        public DelayScheduler(TaskDispatcher.ExecutorResolver executorResolver, Wakeable wakeable) {
            this.executorResolver = executorResolver;
            this.wakeable = wakeable;
        }

        @Override
        public long delayFor(LoopLock lock, Task2<?> task, long firstSeen) {
            return Math.max(0, firstSeen + task.getDelay() - SystemClock.uptimeMillis());
        }

        @Override
        public long delayFor(LoopLock lock, final Task2<?> task) {
            executorResolver.resolve(task.getThreadType()).execute(new Runnable() {
                @Override
                public void run() {
                    TaskDispatcher.runTask(task);
                    wakeable.wake();
                }
            });
            return 0;
        }
    }
}
