package com.ss.android.ugc.aweme.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a request off the calling thread and hands its outcome to a handler as a message: what
 * is the caller's code, obj the result, or the exception the request threw.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile Executor executor;

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the builder's executor in force for every later request.
     */
    public void configure(Builder builder) {
        if (builder != null && builder.executor != null) {
            this.executor = builder.executor;
        }
    }

    private Executor executor() {
        Executor current = executor;
        if (current == null) {
            synchronized (this) {
                if (executor == null) {
                    ExecutorService pool = Executors.newCachedThreadPool();
                    executor = pool;
                }
                current = executor;
            }
        }
        return current;
    }

    /**
     * Runs callable now; its result or exception goes to handler under what. A null handler
     * drops the outcome.
     */
    public void commit(final Handler handler, final Callable<?> callable, final int what) {
        executor().execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    result = e;
                }
                if (handler != null) {
                    Message message = handler.obtainMessage(what);
                    message.obj = result;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Like commit with what 0, started after delayMillis.
     */
    public void submit(final Handler handler, final Callable<?> callable, int delayMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                commit(handler, callable, 0);
            }
        }, Math.max(delayMillis, 0));
    }

    public static class Builder {
        Executor executor;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }
    }
}
