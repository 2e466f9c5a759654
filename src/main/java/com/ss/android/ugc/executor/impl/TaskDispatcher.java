/*
 * Entry point that routes each Task2 by priority. IMMEDIATELY tasks go straight to an executor
 * picked from their thread type; every other priority is queued in a TaskLoop that decides when to
 * release it. The constructor wires one ExecutorPool into both the executor resolver and the
 * scheduler provider, and one LoopLock into the queues and the loop, so all of them share the same
 * executors and token. The dispatcher is also the Wakeable given to every scheduler, and waking it
 * only starts or unparks the loop.
 */
package com.ss.android.ugc.executor.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.executor.ExecutorConfig;
import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadType;
import com.ss.android.ugc.executor.scheduler.Scheduler;
import com.ss.android.ugc.executor.scheduler.SchedulerFactory;

import java.util.EnumMap;
import java.util.concurrent.Executor;

public final class TaskDispatcher implements Wakeable{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared token passed to TaskQueues and TaskLoop, and from the loop into each scheduler's
     * delayFor call.
     */
    public final LoopLock lock = new LoopLock();

    public final TaskQueues taskQueues = new TaskQueues(lock);

    public final ExecutorResolver executorResolver;

    public final TaskLoop taskLoop;

    @Override
    public void wake() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45107).isSupported) {
            return;
        }
        // Same effect as restart(): unparks a parked loop thread and launches a new loop run if
        // none is active.
        taskLoop.start();
    }

    public void restart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45108).isSupported) {
            return;
        }
        taskLoop.start();
    }

    public TaskDispatcher(Executor loopRunner, ExecutorConfig.ExecutorGroup executorGroup) {
        ExecutorPool executorPool = new ExecutorPool(executorGroup);
        executorResolver = new ExecutorResolver(executorPool);
        // Schedulers are created lazily in getScheduler, never in this constructor, so a scheduler
        // cannot call wake() before taskLoop is assigned just below.
        SchedulerProvider schedulerProvider = new SchedulerProvider(executorPool, TaskDispatcher.this);

        taskLoop = new TaskLoop(lock, loopRunner, schedulerProvider, taskQueues);
    }

    /**
     * Asks the task's createResult() source for its result on whichever thread the chosen executor
     * uses.
     */
    public static void runTask(Task2 t) {
        if (PatchProxy.proxy(new Object[]{t}, null, changeQuickRedirect, true, 45109).isSupported) {
            return;
        }
        t.createResult().getResult();
    }

    public void dispatch(Task2<?> t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 45110).isSupported) {
            return;
        }
        // Null tasks are ignored; everything else is routed by priority.
        if (t == null) {
            return;
        }

        // IMMEDIATELY tasks never enter TaskQueues, which has no queue for that priority; they run
        // through runTask on the resolved executor.
        if (t.getPriority() == TaskPriority.IMMEDIATELY) {
            executorResolver.resolve(t.getThreadType())
                    .execute(() -> runTask(t));
        } else {
            taskLoop.enqueue(t.getPriority(), t);
        }
    }

    public static class ExecutorResolver {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final ExecutorPool executorFactory;

        public ExecutorResolver(ExecutorPool executorFactory) {
            this.executorFactory = executorFactory;
        }

        public Executor resolve(ThreadType label) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 45105);
            if (result.isSupported) {
                return (Executor) result.result;
            }
            // Mapping as written: MAIN uses the process-wide main-thread executor, MIXED the
            // group's main executor, MIXED_SERIAL its mixed executor, IO its io executor,
            // IO_SERIAL its direct executor, and any other label the inline executor from
            // ExecutorProvider. A null label throws NullPointerException from the enum switch.
            switch (label) {
                case MAIN:
                    return ExecutorProvider.getMainExecutor();
                case MIXED:
                    return executorFactory.getMainExecutor();
                case MIXED_SERIAL:
                    return executorFactory.getMixedExecutor();
                case IO:
                    return executorFactory.getIoExecutor();
                case IO_SERIAL:
                    return executorFactory.getDirectExecutor();
                default:
                    return ExecutorProvider.getDirectExecutor();
            }
        }
    }

    public static class SchedulerProvider {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final ExecutorPool executorFactory;

        public final Wakeable wakeable;

        public final EnumMap<TaskPriority, Scheduler> schedulers;

        public SchedulerProvider(ExecutorPool executorFactory, Wakeable wakeable) {
            this.executorFactory = executorFactory;
            this.schedulers = new EnumMap<>(TaskPriority.class);
            this.wakeable = wakeable;
        }

        public Scheduler getScheduler(TaskPriority type) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 45106);
            if (result.isSupported) {
                return (Scheduler) result.result;
            }
            Scheduler scheduler = schedulers.get(type);

            // A quick lookup without the lock, then a repeated lookup inside it, so a priority's
            // scheduler is normally built once by SchedulerFactory and then cached in the EnumMap.
            if (scheduler == null) {
                synchronized (this) {
                    scheduler = schedulers.get(type);
                    if (scheduler == null) {
                        scheduler = SchedulerFactory.create(type, executorFactory, wakeable);
                        schedulers.put(type, scheduler);
                    }
                }
            }

            return scheduler;
        }
    }
}
