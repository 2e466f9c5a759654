/*
 * Supplies three shared executors: a single thread that runs tasks one at a time in submission
 * order, a fixed pool of three threads, and one that hands tasks to the Android main looper.
 * getInstance returns one eager static instance built by the no-argument constructor, while the
 * three-argument constructor accepts caller-chosen executors.
 */
package com.bytedance.location.sdk.base.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors2 {

    public static final AppExecutors2 instance = new AppExecutors2();
    /**
     * Single-thread executor.
     */
    public final Executor serialExecutor;
    /**
     * Fixed pool of three threads.
     */
    public final Executor networkExecutor;
    /**
     * Runs tasks on the main thread.
     */
    public final Executor mainExecutor;


    public AppExecutors2(
            Executor serialExecutor,
            Executor networkExecutor,
            Executor mainExecutor) {
        this.serialExecutor = serialExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }


    public static AppExecutors2 getInstance() {
        return instance;
    }

    public AppExecutors2() {
        this(Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }


    public static class MainThreadExecutor implements Executor {
        public Handler handler;

        /**
         * Binding the Handler to the main looper makes posted tasks run on the main thread,
         * whatever thread calls execute.
         */
        private MainThreadExecutor() {
            Looper mainLooper = Looper.getMainLooper();
            handler = new Handler(mainLooper);
        }

        @Override
        public void execute(Runnable command) {
            // Posts the task to the main looper
            handler.post(command);
        }
    }

}
