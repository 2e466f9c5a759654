/*
 * A worker over an Android Handler that follows the same inline rule as ImmediateHandlerScheduler,
 * and whose disposal drops every message it still has queued. Each posted message carries this
 * worker as its obj, so dispose can remove all of them with one call, and the volatile flag lets
 * schedule see a dispose made on another thread.
 */
package com.bytedance.ies.fluent.adapter;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class ImmediateHandlerWorker extends Scheduler.Worker {
    public volatile boolean disposed;
    public final Handler handler;
    public final boolean async;
    public final boolean immediate;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
        // Removes the queued messages that schedule tagged with this worker, so their tasks never
        // run; a task that is already running is not stopped.
        handler.removeCallbacksAndMessages(this);
    }

    public ImmediateHandlerWorker(Handler handler, boolean async, boolean immediate) {
        this.handler = handler;
        this.async = async;
        this.immediate = immediate;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // Work scheduled after dispose is dropped without running.
        if (disposed) {
            return Disposables.disposed();
        }
        Runnable wrapped = RxJavaPlugins.onSchedule(run);
        // already on the handler's thread: run right away instead of posting
        if (Looper.myLooper() == this.handler.getLooper() && immediate && delay <= 0) {
            // Only tasks without a delay run inline; delayed ones are posted below.
            wrapped.run();
            return Disposables.disposed();
        }
        Handler handler = this.handler;
        HandlerDisposable scheduled = new HandlerDisposable(handler, wrapped);
        Message message = Message.obtain(this.handler, scheduled);
        // tag the message with this worker so dispose() can remove it
        message.obj = this;
        if (async && Build.VERSION.SDK_INT >= 22) {
            message.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        // Checked again because dispose may run on another thread between the first check and the
        // send, and its removal pass could then miss this message; in that case the message is
        // removed here.
        if (disposed) {
            this.handler.removeCallbacks(scheduled);
            return Disposables.disposed();
        }
        return scheduled;
    }
}
