/*
 * Adapts an Android Handler to the RxJava Scheduler API. Work scheduled with no delay while
 * already on the main thread runs inline at once; other work is posted to the handler, by
 * scheduleDirect as a plain runnable and by HandlerWorker as a message tagged with the worker.
 * Both paths wrap the task in a HandlerRunnable, which is returned as the Disposable and sends any
 * exception to RxJavaPlugins.onError.
 */
package com.bytedance.jedi.arch.internal;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;

@Metadata
public final class HandlerScheduler extends Scheduler {
    /**
     * Only HandlerWorker uses this, to mark its messages asynchronous; scheduleDirect ignores it.
     */
    public final boolean async;
    public final Handler handler;

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        runnable = RxJavaPlugins.onSchedule(runnable);
        // For example, delay 0 on the main thread runs inline, while a delay of 10 ms, or any call
        // from another thread, is posted with postDelayed.
        boolean isMainThread = MainThreadHolder.isMainThread() && delay <= 0;
        Handler handler = this.handler;
        HandlerRunnable handlerRunnable = new HandlerRunnable(handler, runnable, isMainThread);
        // Already on the main thread: run inline instead of posting.
        if (isMainThread) {
            handlerRunnable.run();
        } else {
            handler.postDelayed(handlerRunnable, unit.toMillis(delay));
        }
        return handlerRunnable;
    }

    @Metadata
    public static final class HandlerRunnable implements Disposable, Runnable {
        public final Runnable delegate;
        public volatile boolean disposed;
        public final Handler handler;
        public final boolean immediate;

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // An immediate runnable has already run and was never posted, so there is nothing to
            // remove and only the flag is set.
            if (!this.immediate) {
                this.handler.removeCallbacks(this);
            }
            this.disposed = true;
        }

        @Override
        public void run() {
            // Errors go to RxJavaPlugins.onError instead of being thrown on the handler's thread.
            try {
                this.delegate.run();
            } catch (Throwable th) {
                RxJavaPlugins.onError(th);
            }
        }

        public HandlerRunnable(Handler handler, Runnable delegate, boolean immediate) {
            this.handler = handler;
            this.delegate = delegate;
            this.immediate = immediate;
        }
    }

    @Metadata
    public static final class HandlerWorker extends Scheduler.Worker {
        public final boolean async;
        public volatile boolean disposed;
        public final Handler handler;

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // The flag is set first so schedule refuses new work, then every pending message whose
            // obj is this worker is removed.
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (this.disposed) {
                return Disposables.disposed();
            }
            runnable = RxJavaPlugins.onSchedule(runnable);
            boolean isMainThread = MainThreadHolder.isMainThread() && delay <= 0;
            Handler handler = this.handler;
            HandlerRunnable handlerRunnable = new HandlerRunnable(handler, runnable, isMainThread);
            if (isMainThread) {
                handlerRunnable.run();
                return handlerRunnable;
            }
            // Tag the message with this worker so dispose() can remove all of its messages.
            Message message = Message.obtain(this.handler, handlerRunnable);
            message.obj = this;
            if (this.async) {
                // Asynchronous messages are not held back by a looper's synchronization barriers.
                message.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Checks again after sending, in case dispose ran on another thread in the meantime;
            // the message is then removed and an already disposed Disposable is returned.
            if (!this.disposed) {
                return handlerRunnable;
            }
            this.handler.removeCallbacks(handlerRunnable);
            return Disposables.disposed();
        }
    }
}
