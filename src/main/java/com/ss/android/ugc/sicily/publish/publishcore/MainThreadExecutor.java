/*
 * Executor that runs each submitted Runnable on the Android main thread by posting it to a Handler
 * bound to the main Looper, with one shared instance exposed.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Executor;

public final class MainThreadExecutor
        implements Executor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MainThreadExecutor instance = new MainThreadExecutor();
    public final Handler mainHandler;

    public MainThreadExecutor() {
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
    }

    @Override
    public void execute(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 63858).isSupported) {
            return;
        }
        // post queues the runnable even when execute is called from the main thread, so it never
        // runs inline before execute returns.
        mainHandler.post(runnable);
    }
}
