/*
 * Runs a callable that produces a LottieResult, either at once on the calling thread or on a
 * thread pool watched by an observer thread. The result is stored once. A runnable posted to the
 * main looper then passes the value to the success listeners or the exception to the failure
 * listeners.
 */
package com.bytedance.ies.xelement.bytedlottie.loader;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class LottieTask<T> {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the observer thread writes it and the main-thread runnable reads it;
     * non-null means the task has finished.
     */
    public volatile LottieResult<T> result = null;
    /**
     * Listeners keep insertion order, and adding the same one twice keeps a single entry.
     */
    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final FutureTask<LottieResult<T>> futureTask;
    public Executor executor = Executors.newCachedThreadPool();
    public Thread observerThread;

    public LottieTask(Callable<LottieResult<T>> callable) {
        this(callable, false);
    }

    public LottieTask(Callable<LottieResult<T>> callable, boolean runNow) {
        this.futureTask = new FutureTask<>(callable);
        // With runNow the callable runs synchronously here and futureTask is never executed, so no
        // observer starts.
        if (runNow) {
            try {
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new LottieResult<T>(e));
            }
        } else {
            this.executor.execute(this.futureTask);
            startObserver();
        }
    }

    private void notifyResult() {
        this.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (LottieTask.this.result == null || LottieTask.this.futureTask.isCancelled()) {
                    return;
                }
                LottieResult<T> taskResult = LottieTask.this.result;
                if (taskResult.getValue() != null) {
                    LottieTask.this.notifySuccess(taskResult.getValue());
                } else {
                    LottieTask.this.notifyFailure(taskResult.getException());
                }
            }
        });
    }

    private boolean isObserverAlive() {
        Thread thread = this.observerThread;
        return thread != null && thread.isAlive();
    }

    private synchronized void startObserver() {
        if (!isObserverAlive() && this.result == null) {
            // polls the future until it completes, then publishes its result
            this.observerThread = new Thread("LynxLottieTaskObserver") {
                private boolean finished = false;

                @Override // java.lang.Thread, java.lang.Runnable
                public void run() {
                    // The loop checks isDone on each pass with no wait and ends once finished is
                    // set or the thread is interrupted.
                    while (!isInterrupted() && !this.finished) {
                        if (LottieTask.this.futureTask.isDone()) {
                            try {
                                LottieTask.this.setResult(LottieTask.this.futureTask.get());
                            } catch (InterruptedException | ExecutionException e) {
                                // An ExecutionException is stored as is, so failure listeners
                                // receive the wrapper, with the callable's own exception as its
                                // cause.
                                LottieTask.this.setResult(new LottieResult<T>(e));
                            }
                            this.finished = true;
                            LottieTask.this.clearObserver();
                        }
                    }
                }
            };
            this.observerThread.start();
        }
    }

    public synchronized void clearObserver() {
        if (!isObserverAlive()) {
            return;
        }
        // The observer calls this after setting the result, so result is non-null there and the
        // thread interrupts itself.
        if (this.successListeners.isEmpty() || this.result != null) {
            this.observerThread.interrupt();
            this.observerThread = null;
        }
    }

    public void setResult(LottieResult<T> result) {
        // A second call throws, so the result and its notification are published at most once.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        notifyResult();
    }

    public void notifySuccess(T t) {
        // Iterating over a copy lets a listener change the set during its callback without a
        // ConcurrentModificationException.
        for (LottieListener<T> listener : new ArrayList<>(this.successListeners)) {
            listener.onResult(t);
        }
    }

    public void notifyFailure(Throwable t) {
        List<LottieListener<Throwable>> listeners = new ArrayList<>(this.failureListeners);
        if (listeners.isEmpty()) {
            return;
        }
        for (LottieListener<Throwable> listener : listeners) {
            listener.onResult(t);
        }
    }
}
