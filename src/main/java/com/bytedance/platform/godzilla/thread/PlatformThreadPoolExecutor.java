/*
 * Thread pool that, while PoolMonitor is enabled, tracks each task from submission to finish:
 * execute posts a PoolTaskInfoTask under the submitted Runnable, beforeExecute withdraws it and
 * posts a PoolStackDumpTask kept in a thread-local, and afterExecute withdraws that dump. Pending
 * entries are also withdrawn when a task is rejected, by the wrapped rejection handler or by the
 * catch in execute, so a check does not stay posted for a task that never runs.
 */
package com.bytedance.platform.godzilla.thread;

import android.text.TextUtils;

import com.bytedance.platform.godzilla.thread.trace.PoolMonitor;
import com.bytedance.platform.godzilla.thread.trace.PoolStackDumpTask;
import com.bytedance.platform.godzilla.thread.trace.PoolTaskInfoTask;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlatformThreadPoolExecutor extends ThreadPoolExecutor implements
                                                                                         NamedExecutor {
    public ThreadLocal<PoolStackDumpTask> executionRecord = new ThreadLocal<>();
    /**
     * Keyed by the submitted Runnable; submitting the same Runnable twice before it starts
     * overwrites the first entry and cancels its check.
     */
    public Map<Runnable, PoolTaskInfoTask> pendingRecords = new ConcurrentHashMap<>();

    public String name;

    @Override
    public String getName() {
        // An empty or null name falls back to the fixed "PlatformScheduleExecutor" label.
        return TextUtils.isEmpty(name) ? "PlatformScheduleExecutor" : name;
    }

    public PlatformThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long
            keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory
            threadFactory, RejectedExecutionHandler handler, String name) {
        // handler must be non-null: null passes straight through and the ThreadPoolExecutor
        // constructor throws NullPointerException for it.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory,
                clearPendingOnReject(handler));
        this.name = name;
    }

    private static RejectedExecutionHandler clearPendingOnReject(
            final RejectedExecutionHandler handler) {
        if (handler == null) {
            return null;
        }
        return new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // Removes the pending record before delegating, since a handler such as the io
                // fallback may resubmit the task to another pool, which then makes its own record.
                if (executor instanceof PlatformThreadPoolExecutor) {
                    PoolMonitor.removeTask(
                            ((PlatformThreadPoolExecutor) executor).pendingRecords.remove(r));
                }
                handler.rejectedExecution(r, executor);
            }
        };
    }

    @Override
    public void execute(Runnable command) {
        if (PoolMonitor.isEnabled()) {
            PoolTaskInfoTask poolTaskInfoTask = new PoolTaskInfoTask(this, command);
            PoolMonitor.removeTask(pendingRecords.put(command, poolTaskInfoTask));
            PoolMonitor.postTask(poolTaskInfoTask);
        }
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            PoolMonitor.removeTask(pendingRecords.remove(command));
            throw e;
        }
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (PoolMonitor.isEnabled()) {
            PoolMonitor.removeDump(executionRecord.get());
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        if (PoolMonitor.isEnabled()) {
            // Removing by r matches because this pool hands beforeExecute the same Runnable that
            // was passed to execute.
            PoolMonitor.removeTask(pendingRecords.remove(r));
            PoolStackDumpTask poolStackDumpTask = new PoolStackDumpTask(this, t, r);
            executionRecord.set(poolStackDumpTask);
            PoolMonitor.postDump(poolStackDumpTask);
        }
    }

    public PlatformThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long
            keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory
            threadFactory,String name) {
        // Without a handler argument the pool uses the library's AbortPolicy, so rejections reach
        // the catch in execute.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.name = name;
    }
}
