/*
 * Provides one Handler bound to the main looper, one HandlerScheduler over it with synchronous
 * messages, and a main-thread check that compares the calling thread's looper with the main
 * looper.
 */
package com.bytedance.jedi.arch.internal;

import android.os.Handler;
import android.os.Looper;

import kotlin.Metadata;

@Metadata
public final class MainThreadHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final HandlerScheduler mainScheduler = new HandlerScheduler(mainHandler, false);

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final HandlerScheduler getMainScheduler() {
        return mainScheduler;
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
