/*
 * Gives shake code a main-thread handler for callbacks and one shared worker handler for sensor
 * events, created on first use.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ShakeThreads {
    public static final ShakeThreads INSTANCE = new ShakeThreads();

    /**
     * SYNCHRONIZED mode runs WorkerHandlerFactory once even on concurrent first calls, so all
     * detectors share one thread.
     */
    public static final Lazy workerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, WorkerHandlerFactory.INSTANCE);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler getWorkerHandler() {
        return (Handler) workerLazy.getValue();
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }
}
