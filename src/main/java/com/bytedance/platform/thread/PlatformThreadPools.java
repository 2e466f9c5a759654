/*
 * Holds the lazily created shared io pool, its rejection path and its error-handler chain. The
 * pool uses executorConfig if that is set, otherwise 0 core threads, at most 128 threads and 30
 * seconds keep-alive. With a SynchronousQueue nothing is queued, so each task needs an idle or new
 * thread. When none is available the task goes to REJECTED_HANDLER, which notifies the listener
 * and passes it to fallbackExecutor. Worker throwables flow through defaultErrorHandler to
 * errorHandler.
 */
package com.bytedance.platform.thread;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 懒加载 io 线程池，默认空闲线程 30s 之后销毁
 */
public class PlatformThreadPools {

    public interface RejectionListener {
        void onRejected(Runnable r, ThreadPoolExecutor executor, String name);
    }

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * availableProcessors is kept at a minimum of 1 here.
     */
    public static final int CORE_POOL_SIZE = (CPU_COUNT <= 0) ? 1 : CPU_COUNT;

    public static volatile ThreadPoolExecutor fallbackExecutor;// 备用

    public static RejectionListener rejectionListener;

    public static class PoolConfig {
        public int corePoolSize;
        public int maxPoolSize;
        // 空闲线程持续时间
        public long keepAliveTime;
        public TimeUnit timeUnit;
    }

    public static volatile ThreadPoolExecutor ioExecutor;

    /**
     * This is read only when the pool is first created, so setting it later has no effect.
     */
    public static ExecutorConfigHolder executorConfig;

    public static ThreadPoolExecutor getIoExecutor() {
        // Lazy loading idiom
        if (ioExecutor == null) {
            synchronized (PlatformThreadPools.class) {
                // The second check under the lock lets concurrent first callers build only one
                // executor. The volatile field makes it visible to all of them.
                if (ioExecutor == null) {

                    if (executorConfig == null || executorConfig.config == null) {
                        // With these defaults, when 128 threads are busy, the 129th concurrent
                        // task is rejected.
                        ioExecutor = new MonitoredThreadPoolExecutor(0, 128, 30L, TimeUnit.SECONDS,
                                new SynchronousQueue<Runnable>(),
                                new NamedThreadFactory("platform-io", defaultErrorHandler),
                                REJECTED_HANDLER,
                                "platform-io");
                    } else {
                        ioExecutor = new MonitoredThreadPoolExecutor(
                                executorConfig.config.corePoolSize,
                                executorConfig.config.maxPoolSize,
                                executorConfig.config.keepAliveTime,
                                executorConfig.config.timeUnit,
                                new SynchronousQueue<Runnable>(),
                                new NamedThreadFactory("platform-io", defaultErrorHandler),
                                REJECTED_HANDLER,
                                "platform-io");
                    }

                }
            }
        }
        return ioExecutor;
    }

    public static final RejectedExecutionHandler REJECTED_HANDLER = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // The listener is read once into a local, so a concurrent reset between the null check
            // and the call cannot cause a NullPointerException.
            RejectionListener listener = rejectionListener;
            if (listener != null) {
                // The name passed is always "platform-io", whichever executor did the rejecting.
                listener.onRejected(r, executor, "platform-io");
            }
            fallbackExecutor.execute(r);
        }
    };

    public static ThrowableHandler defaultErrorHandler = new ThrowableHandler() {
        @Override
        public void handle(Throwable throwable) {
            // errorHandler is looked up on each throwable, so it can be set after threads already
            // exist. While it is null, the throwable is dropped.
            if (errorHandler != null) {
                errorHandler.handle(throwable);
            }
        }
    };

    public static ThrowableHandler errorHandler;
}
