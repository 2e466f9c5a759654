/*
 * Function0 used by the lazy worker value in ShakeThreads; each invoke() starts a new
 * HandlerThread named shake_detector_executor and returns a Handler on its looper.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WorkerHandlerFactory extends Lambda implements Function0 {
    public static final WorkerHandlerFactory INSTANCE = new WorkerHandlerFactory();

    public final Handler createWorkerHandler() {
        HandlerThread thread = new HandlerThread("shake_detector_executor");
        // The thread must be started first, because getLooper() waits until its looper exists.
        thread.start();
        Looper looper = thread.getLooper();
        return new Handler(looper);
    }

    @Override
    public Object invoke() {
        return createWorkerHandler();
    }

    public WorkerHandlerFactory() {
        // 0 is the arity of Function0.
        super(0);
    }
}
