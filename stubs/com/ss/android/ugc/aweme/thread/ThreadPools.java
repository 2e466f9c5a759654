// Stand-in for the maker's thread-pool SDK (com.ss.android.ugc.aweme.thread), which is not in
// this tree: the shared pools and named pools, built on java.util.concurrent. Its threads are
// daemons, so that they never keep a JVM host alive.
package com.ss.android.ugc.aweme.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {
    private static volatile ExecutorService background;
    private static volatile ExecutorService idle;
    private static volatile ExecutorService main;
    private static volatile ScheduledExecutorService scheduled;

    private ThreadPools() {
    }

    /** Shared pool for background work; grows as needed and reuses idle threads. */
    public static ExecutorService backgroundExecutor() {
        if (background == null) {
            synchronized (ThreadPools.class) {
                if (background == null) {
                    background = Executors.newCachedThreadPool(threadFactory("background", Thread.MIN_PRIORITY));
                }
            }
        }
        return background;
    }

    /** Shared single thread for work that can wait for the app to be idle. */
    public static ExecutorService idleExecutor() {
        if (idle == null) {
            synchronized (ThreadPools.class) {
                if (idle == null) {
                    idle = Executors.newSingleThreadExecutor(threadFactory("idle", Thread.MIN_PRIORITY));
                }
            }
        }
        return idle;
    }

    /** Shared pool, one thread per core, for urgent work off the UI thread. */
    public static ExecutorService mainExecutor() {
        if (main == null) {
            synchronized (ThreadPools.class) {
                if (main == null) {
                    main = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), threadFactory("main", Thread.NORM_PRIORITY));
                }
            }
        }
        return main;
    }

    /** Shared pool for delayed and periodic work. */
    public static ScheduledExecutorService scheduledExecutor() {
        if (scheduled == null) {
            synchronized (ThreadPools.class) {
                if (scheduled == null) {
                    scheduled = Executors.newScheduledThreadPool(1, threadFactory("scheduled", Thread.NORM_PRIORITY));
                }
            }
        }
        return scheduled;
    }

    /** A new pool of the given kind; the caller owns it. */
    public static ExecutorService createExecutor(ThreadPoolOptions options) {
        ThreadFactory factory = threadFactory(options.name, Thread.NORM_PRIORITY);
        switch (options.type) {
            case FIXED:
                return Executors.newFixedThreadPool(options.nThread, factory);
            default:
                return Executors.newSingleThreadExecutor(factory);
        }
    }

    private static ThreadFactory threadFactory(final String name, final int priority) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                thread.setPriority(priority);
                return thread;
            }
        };
    }
}
