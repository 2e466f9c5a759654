/*
 * Holds one shared scheduler backed by a two-thread ScheduledExecutorService. Each worker from
 * createWorker is a thin view over that same pool, so blocks scheduled through any worker compete
 * for the same two threads.
 */
package app.core.holder.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * The shared schedulers. The default one runs blocks on a small pool of background threads.
 */
public final class Schedulers {
    private static final Scheduler DEFAULT = new PoolScheduler(Executors.newScheduledThreadPool(2));

    private Schedulers() {
    }

    public static Scheduler defaultScheduler() {
        return DEFAULT;
    }

    static final class PoolScheduler implements Scheduler {
        private final ScheduledExecutorService pool;

        PoolScheduler(ScheduledExecutorService pool) {
            this.pool = pool;
        }

        @Override
        public Worker createWorker() {
            return new Worker() {
                @Override
                public void schedule(long delayMillis, Function0<?> block) {
                    // The block is adapted to a Runnable by method reference; its return value is
                    // dropped and the returned future is not kept.
                    pool.schedule(block::invoke, delayMillis, TimeUnit.MILLISECONDS);
                }
            };
        }
    }
}
