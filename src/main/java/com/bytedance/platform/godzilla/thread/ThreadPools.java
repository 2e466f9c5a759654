/*
 * Provides four lazily built, process-wide executors: a default pool, an io pool, a single-thread
 * queue and a scheduler. Each of the four getters uses double-checked locking on the class with a
 * volatile field, so configs must be assigned before the first call for that executor; later
 * changes to configs do not touch an executor already built. When configs or its matching field is
 * null, a built-in setup is used whose threads come from NamedThreadFactory with defaultHandler,
 * so task throwables reach uncaughtHandler when one is set. Rejected io tasks in the built-in
 * setup are reported to rejectionListener and then run on the default pool.
 */
package com.bytedance.platform.godzilla.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * The guard keeps poolSize at least 1, so the default pool's thread count cannot be zero or
     * negative.
     */
    public static final int poolSize =  cpuCount > 0 ? cpuCount : 1;

    public static ThreadPoolExecutor getExecutor() {
        return getDefaultExecutor();
    }

    /**
     * volatile so a thread that sees a non-null value outside the lock also sees the fully
     * constructed executor.
     */
    public volatile static ThreadPoolExecutor defaultExecutor;
    public volatile static ThreadPoolExecutor ioExecutor;
    public volatile static ThreadPoolExecutor singleExecutor;
    public volatile static ScheduledThreadPoolExecutor scheduleExecutor;

    public static ThreadPoolConfigs configs;

    public static interface RejectionListener {
        void onRejected(Runnable r, ThreadPoolExecutor executor, String name);
    }

    // Forwards throwables from pool threads to uncaughtHandler, if one is set.
    public static ExceptionHandler defaultHandler = new ExceptionHandler() {
        @Override
        public void handle(Throwable exception) {
            if (uncaughtHandler != null) {
                uncaughtHandler.handle(exception);
            }
        }
    };

    public static ExceptionHandler uncaughtHandler;
    /**
     * Read once per rejection, so it too may be set at any time.
     */
    public static RejectionListener rejectionListener;


    public static ThreadPoolExecutor getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (ThreadPools.class) {
                if (ioExecutor == null) {
                    // Every field of ioConfig except allowCoreTimeout is used as given; workQueue,
                    // threadFactory and rejectedHandler must be non-null, since ThreadPoolExecutor
                    // rejects null for each.
                    if (configs != null && configs.ioConfig != null) {
                        int corePoolSize = configs.ioConfig.corePoolSize;
                        int maximumPoolSize = configs.ioConfig.maxPoolSize;
                        long keepAliveTime = configs.ioConfig.keepAliveTime;
                        TimeUnit timeUnit = configs.ioConfig.timeUnit;
                        BlockingQueue<Runnable> workQueue = configs.ioConfig.workQueue;
                        ThreadFactory threadFactory = configs.ioConfig.threadFactory;
                        RejectedExecutionHandler rejectedExecutionHandler = configs.ioConfig.rejectedHandler;
                        ioExecutor = new PlatformThreadPoolExecutor(corePoolSize,
                                maximumPoolSize,
                                keepAliveTime,
                                timeUnit,
                                workQueue,
                                threadFactory,
                                rejectedExecutionHandler,"platform-io"
                        );
                    } else {
                        // No core threads, up to 128, and a SynchronousQueue: each task needs an
                        // idle thread or a new one, so once all 128 threads are busy the next task
                        // is rejected; idle threads exit after 60 seconds.
                        ioExecutor = new PlatformThreadPoolExecutor(0, 128, 60L,
                                TimeUnit.SECONDS,
                                new SynchronousQueue<Runnable>(),
                                new NamedThreadFactory("platform-io", defaultHandler), new RejectedExecutionHandler() {
                            @Override
                            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                                RejectionListener listener = rejectionListener;
                                if (listener != null) {
                                    listener.onRejected(r, executor, "platform-io");
                                }
                                // The rejected task then runs on the default pool, which in its
                                // built-in setup has an unbounded queue and takes it.
                                getDefaultExecutor().execute(r);
                            }
                        },"platform-io");
                    }

                }
            }
        }
        return ioExecutor;
    }

    public static ScheduledExecutorService getScheduleExecutor() {

        if (scheduleExecutor == null) {
            synchronized (ThreadPools.class) {
                if (scheduleExecutor == null) {
                    // Only corePoolSize, threadFactory and allowCoreTimeout are read from
                    // scheduleConfig.
                    if (configs != null && configs.scheduleConfig != null) {
                        int corePoolSize = configs.scheduleConfig.corePoolSize;
                        ThreadFactory threadFactory = configs.scheduleConfig.threadFactory;
                        scheduleExecutor = new PlatformScheduledExecutor(corePoolSize,
                                threadFactory,"platform-schedule");
                        // allowCoreThreadTimeOut(true) throws IllegalArgumentException when the
                        // keep-alive time is zero, so the failure is printed and the executor is
                        // kept either way.
                        try {
                            scheduleExecutor.allowCoreThreadTimeOut(configs.scheduleConfig.allowCoreTimeout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // One scheduling thread by default; tasks due at the same moment wait
                        // their turn.
                        scheduleExecutor = new PlatformScheduledExecutor(1,
                                new NamedThreadFactory("platform-schedule", defaultHandler),"platform-schedule");
                        try {
                            scheduleExecutor.allowCoreThreadTimeOut(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return scheduleExecutor;
    }

    public static ThreadPoolExecutor getSingleExecutor() {
        if (singleExecutor == null) {
            synchronized (ThreadPools.class) {
                if (singleExecutor == null) {
                    // The pool is always one thread; singleConfig's pool sizes and rejectedHandler
                    // are not read, so rejections use the library's AbortPolicy.
                    if (configs != null && configs.singleConfig != null) {
                        long keepAliveTime = configs.singleConfig.keepAliveTime;
                        TimeUnit timeUnit = configs.singleConfig.timeUnit;
                        BlockingQueue<Runnable> workQueue = configs.singleConfig.workQueue;
                        ThreadFactory threadFactory = configs.singleConfig.threadFactory;
                        singleExecutor = new PlatformThreadPoolExecutor(1,
                                1,
                                keepAliveTime,
                                timeUnit,
                                workQueue,
                                threadFactory,
                                "platform-single"
                        );
                        // With allowCoreTimeout true, keepAliveTime must be positive, or this
                        // throws IllegalArgumentException from the getter after singleExecutor has
                        // already been assigned.
                        singleExecutor.allowCoreThreadTimeOut(configs.singleConfig.allowCoreTimeout);
                    } else {
                        // Built-in setup: one thread over an unbounded LinkedBlockingQueue runs
                        // tasks in submission order, and the thread exits after 60 idle seconds.
                        singleExecutor = new PlatformThreadPoolExecutor(1, 1, 60L,
                                TimeUnit.SECONDS,
                                new LinkedBlockingQueue<Runnable>(),
                                new NamedThreadFactory("platform-single", defaultHandler),"platform-single");
                        singleExecutor.allowCoreThreadTimeOut(true);
                    }

                }
            }
        }
        return singleExecutor;
    }

    public static ThreadPoolExecutor getDefaultExecutor() {

        if (defaultExecutor == null) {
            synchronized (ThreadPools.class) {
                if (defaultExecutor == null) {
                    if (configs != null && configs.defaultConfig != null) {
                        int corePoolSize = configs.defaultConfig.corePoolSize;
                        int maximumPoolSize = configs.defaultConfig.maxPoolSize;
                        long keepAliveTime = configs.defaultConfig.keepAliveTime;
                        TimeUnit timeUnit = configs.defaultConfig.timeUnit;
                        BlockingQueue<Runnable> workQueue = configs.defaultConfig.workQueue;
                        ThreadFactory threadFactory = configs.defaultConfig.threadFactory;
                        RejectedExecutionHandler rejectedExecutionHandler = configs.defaultConfig.rejectedHandler;
                        defaultExecutor = new PlatformThreadPoolExecutor(corePoolSize,
                                maximumPoolSize,
                                keepAliveTime,
                                timeUnit,
                                workQueue,
                                threadFactory,
                                rejectedExecutionHandler,"platform-default"
                        );
                        // Same rule as the single pool: allowCoreTimeout true needs a positive
                        // keepAliveTime, otherwise this throws IllegalArgumentException.
                        defaultExecutor.allowCoreThreadTimeOut( configs.defaultConfig.allowCoreTimeout);
                    } else {
                        // Core and max are both min(poolSize, 4): 8 CPUs give 4 threads, 2 CPUs
                        // give 2. With an unbounded queue the pool never grows past core, and
                        // extra tasks wait instead of being rejected.
                        defaultExecutor = new PlatformThreadPoolExecutor(
                                Math.min(poolSize,4),
                                Math.min(poolSize,4),
                                60L,
                                TimeUnit.SECONDS,
                                new LinkedBlockingQueue<Runnable>(),
                                new NamedThreadFactory("platform-default", defaultHandler),"platform-default");
                        // Lets even core threads exit after 60 idle seconds, so an unused pool
                        // holds no threads.
                        defaultExecutor.allowCoreThreadTimeOut(true);
                    }
                }
            }
        }
        return defaultExecutor;
    }



    /**
     * Plain settings holder; which fields count depends on the getter that reads it, and every
     * field is read directly with no defaults applied.
     */
    public static final class ThreadPoolConfig {
        public int corePoolSize;
        public int maxPoolSize;
        public long keepAliveTime;
        public TimeUnit timeUnit;
        public BlockingQueue<Runnable> workQueue;
        public ThreadFactory threadFactory;
        public boolean allowCoreTimeout;
        public RejectedExecutionHandler rejectedHandler;
    }
}
