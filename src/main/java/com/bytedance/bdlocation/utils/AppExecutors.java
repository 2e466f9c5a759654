/*
 * Process-wide singleton with two executors: disk tasks run one at a time in submission order, and
 * network tasks run on up to three threads.
 */
package com.bytedance.bdlocation.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The location SDK's background executors: one thread for the database, a small pool for network
 * calls.
 */
public final class AppExecutors {
    /**
     * volatile so that other threads see a fully built instance.
     */
    private static volatile AppExecutors instance;

    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();
    private final ExecutorService networkIO = Executors.newFixedThreadPool(3);

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                // Checked again under the lock, so that two racing first callers build only one
                // instance.
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }
}
