/*
 * Hands out one shared pool of two daemon threads, named lighten-1, lighten-2 and so on, for
 * background work.
 */
package com.bytedance.lighten.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The background executor of the image loader's own work (cache callbacks and the like).
 */
public final class LightenExecutors {
    /**
     * Numbers threads from 1; a thread that replaces a dead one gets the next number.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "lighten-" + COUNT.incrementAndGet());
            // Daemon threads, so an idle pool does not keep the process from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    private LightenExecutors() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
