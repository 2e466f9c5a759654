/*
 * Runs Runnables on the main thread after a delay, through one static Handler bound to the main
 * Looper that is created when the class loads.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * A utility object for posting to the main thread.
 */
@Metadata
public final class MainThreadUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static final Handler mainHandler;
    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts to the main thread with delay.
     */
    public static /* synthetic */ void postDelayed$default(long j, Runnable runnable, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j), runnable, Integer.valueOf(i), obj}, null, patchRedirect, true, 49644).isSupported) {
            return;
        }
        // Bit 0 of the mask marks the delay as omitted, in which case 0 is used and the runnable
        // is posted at once. Otherwise the given delay is passed on.
        postDelayed((i & 1) != 0 ? 0L : j, runnable);
    }

    public static final void postDelayed(long delay, Runnable runnable) {

        if (!PatchProxy.proxy(new Object[]{Long.valueOf(delay), runnable}, null, patchRedirect, true, 49646).isSupported) {
            // The delay is in milliseconds, as Handler.postDelayed expects.
            mainHandler.postDelayed(runnable, delay);
        }
    }
}
