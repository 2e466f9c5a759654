/*
 * Schedules Kotlin functions to run on the Android main thread after a delay. It uses one Handler
 * bound to the main Looper, created when the class loads.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class MainThreadPoster {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Handler mainHandler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Created in the static initializer, so every post shares one handler tied to the main
        // looper whichever thread calls in.
        mainHandler = new Handler(mainLooper);
    }

    public static final void postToMainThreadDelayed(long delayMillis, Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{new Long(delayMillis), action}, null, changeQuickRedirect, true, 58449).isSupported) {
            return;
        }
        Handler handler = mainHandler;
        Runnable invokeRunnable = new InvokeRunnable(action);
        // The delay is counted from the moment of posting; a zero delay runs as soon as the main
        // queue reaches the message.
        handler.postDelayed(invokeRunnable, delayMillis);
    }
}
