/*
 * While PoolMonitor is monitoring, submitting a task posts a delayed TaskReporter, and starting it
 * posts a delayed PoolInfoReporter. beforeExecute cancels the first and afterExecute cancels the
 * second. A reporter therefore runs only when a task waits, or keeps running, longer than the
 * monitor's delay. pendingTasks links a submitted command to its reporter across threads, and
 * currentReporter links the two hooks on one worker thread.
 */
package com.bytedance.platform.thread;

import android.text.TextUtils;

import com.bytedance.platform.thread.monitor.PoolInfoReporter;
import com.bytedance.platform.thread.monitor.PoolMonitor;
import com.bytedance.platform.thread.monitor.TaskReporter;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 监控开启时，任务提交及执行前后会在 PoolMonitor 上投递或移除延迟检查任务。
 */
public class MonitoredThreadPoolExecutor extends ThreadPoolExecutor implements NamedExecutor {

    public String poolName;
    // 在线程前后执行记录任务
    public ThreadLocal<PoolInfoReporter> currentReporter = new ThreadLocal<>();
    /**
     * Entries are keyed by the Runnable itself. Submitting the same Runnable again before it
     * starts replaces its entry, and execute cancels the older reporter.
     */
    public Map<Runnable, TaskReporter> pendingTasks = new ConcurrentHashMap<>();


    public MonitoredThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler, String poolName) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, clearPendingOnReject(handler));
        this.poolName = poolName;
    }

    // A rejected task never reaches beforeExecute, whether the handler throws or hands it on.
    private static RejectedExecutionHandler clearPendingOnReject(final RejectedExecutionHandler handler) {
        // A null handler stays null, so the superclass constructor rejects it just as it would the
        // unwrapped value.
        if (handler == null) {
            return null;
        }
        return new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                if (executor instanceof MonitoredThreadPoolExecutor) {
                    PoolMonitor.removeTask(((MonitoredThreadPoolExecutor) executor).pendingTasks.remove(r));
                }
                handler.rejectedExecution(r, executor);
            }
        };
    }




    @Override
    public String getPoolName() {
        // A null or empty poolName falls back to the fixed label.
        if (!TextUtils.isEmpty(poolName)) {
            return poolName;
        }
        return "PlatformScheduleExecutor";
    }

    @Override
    public void execute(Runnable command) {
        if (PoolMonitor.isMonitoring()) {
            TaskReporter reporter = new TaskReporter(this, command);
            TaskReporter previous = pendingTasks.put(command, reporter);
            if (previous != null) {
                PoolMonitor.removeTask(previous);
            }
            // The check is posted before super.execute. A worker may start the task at once, and
            // beforeExecute must then find a reporter to cancel, not one posted afterwards.
            PoolMonitor.postTask(reporter);
        }
        super.execute(command);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (PoolMonitor.isMonitoring()) {
            // Both hooks run on the worker thread for the same task, so this gets the reporter set
            // in beforeExecute.
            PoolMonitor.removeMonitor(currentReporter.get());
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        if (PoolMonitor.isMonitoring()) {
            // The task has started, so its waiting check is cancelled and the entry dropped.
            PoolMonitor.removeTask(pendingTasks.remove(r));
            PoolInfoReporter reporter = new PoolInfoReporter(this, t, r);
            currentReporter.set(reporter);
            PoolMonitor.postMonitor(reporter);
        }
    }
}
