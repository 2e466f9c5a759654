/*
 * Provides one RxJava scheduler backed by a Handler on the main Looper. The nested holder's static
 * initializer builds it when that class is first used, and every later call returns the same
 * instance. The outer INSTANCE only forwards to the holder.
 */
package com.bytedance.ies.fluent.adapter;

import android.os.Handler;
import android.os.Looper;

import kotlin.Metadata;

@Metadata
public final class MainThreadSchedulers {
    public static final MainThreadSchedulers INSTANCE = new MainThreadSchedulers();

    @Metadata
    public static final class MainThreadSchedulerHolder {
        public static final MainThreadSchedulerHolder INSTANCE = new MainThreadSchedulerHolder();
        public static final io.reactivex.Scheduler scheduler;

        static {
            Looper mainLooper = Looper.getMainLooper();
            // The Looper is read inside the static initializer, so the scheduler does not exist
            // until the holder class is first used.
            scheduler = new ImmediateHandlerScheduler(new Handler(mainLooper));
        }

        public final io.reactivex.Scheduler getScheduler() {
            return scheduler;
        }
    }

    public final io.reactivex.Scheduler getScheduler() {
        return MainThreadSchedulerHolder.INSTANCE.getScheduler();
    }
}
