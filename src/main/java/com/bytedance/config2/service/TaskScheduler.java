/*
 * Runs the config SDK's delayed jobs on one scheduled thread, shared through INSTANCE. Because
 * there is a single thread, jobs run one after another and never overlap.
 */
package com.bytedance.config2.service;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the config SDK's background work, one task at a time, after the given delay.
 */
public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "config2-task");
            // A daemon thread does not keep the JVM alive, so jobs still waiting when only daemon
            // threads remain never run.
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskScheduler() {
    }

    public void schedule(final Function0<?> task, long delayMs) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                task.invoke();
            }
        }, Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
    }
}
