/*
 * An RxJava Scheduler that posts work to an Android Handler. When isImmediate is set and an
 * undelayed task is scheduled from the handler's own looper, the task runs inline at once instead
 * of through a later message. Workers from createWorker follow the same rule. The one-argument
 * constructor uses synchronous messages and immediate mode.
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

public final class ImmediateHandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean isAsync;
    public boolean isImmediate;

    @Override
    public Scheduler.Worker createWorker() {
        Handler handler = this.handler;
        boolean isAsync = this.isAsync;
        // isImmediate can change later, but each worker keeps the value it reads here.
        boolean isImmediate = this.isImmediate;
        return new ImmediateHandlerWorker(handler, isAsync, isImmediate);
    }

    public ImmediateHandlerScheduler(Handler handler, boolean isAsync, boolean isImmediate) {
        this.handler = handler;
        this.isAsync = isAsync;
        this.isImmediate = isImmediate;
    }

    public ImmediateHandlerScheduler(Handler handler) {
        this(handler, false, true);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Runnable wrapped = RxJavaPlugins.onSchedule(run);
        // already on the handler's thread: run right away instead of posting
        if (delay <= 0 && Looper.myLooper() == this.handler.getLooper() && isImmediate) {
            wrapped.run();
            // The task has already finished, so the handle reports disposed from the start.
            return Disposables.disposed();
        }
        Handler handler = this.handler;
        HandlerDisposable scheduled = new HandlerDisposable(handler, wrapped);
        Message message = Message.obtain(this.handler, scheduled);
        // Asynchronous messages are not held back by the looper's sync barriers, and the public
        // setter exists from API 22.
        if (isAsync && Build.VERSION.SDK_INT >= 22) {
            message.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }
}
