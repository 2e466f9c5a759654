/*
 * Singleton Scheduler that runs launch tasks on one of two fixed-size pools. One pool has eight
 * workers at maximum priority; the other has four workers that drop to Android's background
 * priority. The static lowPriorityLaunch flag, read on every execute, picks the pool. Both pools
 * are built once, in the private constructor.
 */
package com.bytedance.bdp.appbase.base.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * desc : 微应用启动线程池
 */
public class LaunchThreadPool implements Scheduler {

    /**
     * Same object as highExecutor; this volatile field is the one checked by the double-checked
     * creation.
     */
    public volatile ThreadPoolExecutor highPriorityPool;

    public volatile ThreadPoolExecutor lowPriorityPool;

    public ThreadPoolExecutor highExecutor;

    public ThreadPoolExecutor lowExecutor;

    /**
     * Static, so all users of the singleton share it; volatile, so execute sees changes made on
     * other threads.
     */
    public volatile static boolean lowPriorityLaunch = false;

    /**
     * The holder defers creating the pools until getInst() is first called, and JVM class
     * initialisation runs that creation only once.
     */
    public static class InstanceHolder {
        public static LaunchThreadPool instance = new LaunchThreadPool();
    }

    public static LaunchThreadPool getInst() {
        return InstanceHolder.instance;
    }

    private LaunchThreadPool() {
        highExecutor = threadPoolExecutor();
        lowExecutor = lowPriorityThreadPoolExecutor();
    }

    private ThreadPoolExecutor threadPoolExecutor() {
        if (highPriorityPool == null) {
            synchronized (LaunchThreadPool.class) {
                if (highPriorityPool == null) {
                    // Core and maximum sizes are equal and the queue is unbounded, so at most 8
                    // threads run and extra tasks wait in the queue. With core timeout allowed, a
                    // thread idle for 5 seconds exits.
                    highPriorityPool = new ThreadPoolExecutor(8, 8, 5, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(), new HighPriorityThreadFactory("high-priority"));
                    highPriorityPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return highPriorityPool;
    }

    private ThreadPoolExecutor lowPriorityThreadPoolExecutor() {
        if (lowPriorityPool == null) {
            synchronized (LaunchThreadPool.class) {
                if (lowPriorityPool == null) {
                    // Same shape as the high-priority pool, but with 4 threads and
                    // LowPriorityThreadFactory.
                    lowPriorityPool = new ThreadPoolExecutor(4, 4, 5, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(), new LowPriorityThreadFactory("low-priority"));
                    lowPriorityPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return lowPriorityPool;

    }

    @Override
    public void execute(Runnable run) {
        // Chosen per call: when the flag changes, tasks already queued stay in the pool they were
        // sent to.
        if (lowPriorityLaunch) {
            lowExecutor.execute(run);
        } else {
            highExecutor.execute(run);
        }
    }

    /**
     * 设置启动线程池优先级
     *
     * @param lowPriority 默认为false，为 true 时设置启动线程池优先级为后台
     */
    public void setLowPriorityLaunch(boolean lowPriority) {
        // Only a real change of value enters the lock.
        if (lowPriorityLaunch != lowPriority) {
            synchronized (LaunchThreadPool.class) {
                if (lowPriorityLaunch != lowPriority) {
                    lowPriorityLaunch = lowPriority;
                }
            }
        }

    }

}
