/*
 * Runs a callable that yields a LottieResult and delivers its value or exception to registered
 * listeners on the main thread. By default the callable runs inside a FutureTask on a cached pool
 * created per task, and a separate observer thread polls the future and hands the outcome to
 * setResult. In blocking mode the callable runs on the constructing thread instead. setResult
 * stores the result once and posts notification to the main Looper. Listeners added after a
 * matching result exists are called at once and are not stored.
 */
package com.bytedance.ies.xelement.lottie;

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
    /**
     * Each task builds its own cached pool in this initializer, before the constructor body
     * submits the future to it.
     */
    public Executor executor = Executors.newCachedThreadPool();

    /**
     * Insertion-ordered and free of duplicates, so listeners are notified in the order they were
     * first added, and a listener added twice runs once.
     */
    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile because the observer thread writes it while the main thread and listener-adding
     * threads read it.
     */
    public volatile LottieResult<T> result = null;
    public final FutureTask<LottieResult<T>> future;

    public Thread observerThread;

    public LottieTask(Callable<LottieResult<T>> callable) {
        this(callable, false);
    }

    public LottieTask(Callable<LottieResult<T>> callable, boolean runBlocking) {
        future = new FutureTask<>(callable);
        // Blocking mode calls the callable directly, so the future never runs and no observer
        // starts. Any Throwable becomes a failure result.
        if (runBlocking) {
            try {
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new LottieResult<>(e));
            }
        } else {
            executor.execute(future);
            startObserver();
        }
    }

    private void notifyResult() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A cancelled future suppresses delivery. A null value counts as failure, so
                // failure listeners get whatever exception the result holds.
                if (result == null || future.isCancelled()) {
                    return;
                }
                // Reads the volatile field once, so the value and the exception come from the same
                // result.
                LottieResult<T> result = LottieTask.this.result;
                if (result.getValue() != null) {
                    LottieTask.this.notifySuccess(result.getValue());
                } else {
                    LottieTask.this.notifyFailure(result.getException());
                }
            }
        });
    }

    private boolean isObserverAlive() {
        return observerThread != null && observerThread.isAlive();
    }

    private synchronized void startObserver() {
        // Returns when an observer is already running or the result is known, so at most one
        // observer polls per task.
        if (isObserverAlive() || result != null) {
            return;
        }

        // Polls the future until it completes, then publishes its result.
        observerThread = new Thread(
                "LynxLottieTaskObserver"
        ) {
            public boolean done = false;

            @Override
            public void run() {
                // Busy-waits without sleeping until the future is done. The loop ends through done
                // or an interrupt.
                while (!isInterrupted() && !done) {
                    if (future.isDone()) {
                        try {
                            // get returns at once because isDone was just true. An exception from
                            // the callable arrives as ExecutionException and is stored as a
                            // failure.
                            setResult(future.get());
                        } catch (InterruptedException | ExecutionException e) {
                            setResult(new LottieResult<>(e));
                        }
                        done = true;
                        // The result is set by now, so stopObserver interrupts and clears this
                        // thread.
                        stopObserver();
                    }
                }
            }
        };
        observerThread.start();
    }

    public synchronized void stopObserver() {
        if (!isObserverAlive()) {
            return;
        }

        // While no result exists, the observer keeps running as long as any success listener
        // waits.
        if (successListeners.isEmpty() || result != null) {
            observerThread.interrupt();
            observerThread = null;
        }
    }

    public synchronized LottieTask<T> addSuccessListener(LottieListener<T> listener) {
        // A listener added after completion is called at once on the caller's thread, and is not
        // stored.
        if (result != null && result.getValue() != null) {
            // Runs on the caller's thread, not on the main thread.
            listener.onResult(result.getValue());
            return this;
        }
        successListeners.add(listener);
        startObserver();
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        // When the result holds a value instead, the failure listener is stored but never called,
        // because startObserver returns at once.
        if (result != null && result.getException() != null) {
            listener.onResult(result.getException());
            return this;
        }
        failureListeners.add(listener);
        startObserver();
        return this;
    }

    public void setResult(LottieResult<T> result) {
        // Not synchronized. A second call from any path throws rather than replacing the result.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        notifyResult();
    }

    public void notifySuccess(T result) {
        // Copies the set first, so a listener may add or remove listeners while being notified.
        List<LottieListener<T>> listeners = new ArrayList<>(successListeners);
        for (LottieListener<T> listener : listeners) {
            listener.onResult(result);
        }
    }

    public void notifyFailure(Throwable error) {
        List<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);
        if (listeners.isEmpty()) {
            return;
        }
        for (LottieListener<Throwable> listener : listeners) {
            listener.onResult(error);
        }
    }
}
