/*
 * Scheduled executor that, while PoolMonitor is enabled, posts a PoolTaskInfoTask for each task
 * passed to execute and a PoolStackDumpTask for each task as it starts, withdrawing each one when
 * its phase ends. execute records the pending entry under the caller's Runnable, decorateTask
 * moves it onto the scheduled future that the pool later hands to beforeExecute, and beforeExecute
 * withdraws it and opens a dump kept in a thread-local until afterExecute removes it.
 */
package com.bytedance.platform.godzilla.thread;

import android.text.TextUtils;

import com.bytedance.platform.godzilla.thread.trace.PoolMonitor;
import com.bytedance.platform.godzilla.thread.trace.PoolStackDumpTask;
import com.bytedance.platform.godzilla.thread.trace.PoolTaskInfoTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class PlatformScheduledExecutor extends ScheduledThreadPoolExecutor implements
                                                                                           NamedExecutor {
    public ThreadLocal<PoolStackDumpTask> executionRecord = new ThreadLocal<>();
    /**
     * Entries are keyed by the scheduled task that wraps the Runnable passed to execute.
     */
    public Map<Runnable, PoolTaskInfoTask> pendingRecords = new ConcurrentHashMap<>();

    public String name;

    @Override
    public String getName() {
        return TextUtils.isEmpty(name) ? "PlatformScheduleExecutor" : name;
    }

    public PlatformScheduledExecutor(int corePoolSize,
                                     ThreadFactory threadFactory, String name) {
        super(corePoolSize, threadFactory);
        this.name = name;
    }

    @Override
    public void execute(Runnable command) {
        if (PoolMonitor.isEnabled()) {
            PoolTaskInfoTask poolTaskInfoTask = new PoolTaskInfoTask(this, command);
            pendingRecords.put(command, poolTaskInfoTask);
            PoolMonitor.postTask(poolTaskInfoTask);
        }
        // The record must be stored before this call, because the library's execute schedules the
        // command and calls decorateTask from inside it.
        super.execute(command);
    }

    @Override
    protected <V> RunnableScheduledFuture<V> decorateTask(Runnable runnable,
                                                          RunnableScheduledFuture<V> task) {
        RunnableScheduledFuture<V> decorated = super.decorateTask(runnable, task);
        // Tasks that arrive through schedule() have no entry here, so remove returns null and
        // nothing is remapped.
        PoolTaskInfoTask poolTaskInfoTask = pendingRecords.remove(runnable);
        if (poolTaskInfoTask != null) {
            pendingRecords.put(decorated, poolTaskInfoTask);
        }
        return decorated;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (PoolMonitor.isEnabled()) {
            // Relies on beforeExecute having set the thread-local on this same worker thread for
            // the task that just ended.
            PoolMonitor.removeDump(executionRecord.get());
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        if (PoolMonitor.isEnabled()) {
            PoolMonitor.removeTask(pendingRecords.remove(r));
            PoolStackDumpTask poolStackDumpTask = new PoolStackDumpTask(this, t, r);
            executionRecord.set(poolStackDumpTask);
            PoolMonitor.postDump(poolStackDumpTask);
        }
    }

}
