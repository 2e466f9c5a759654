/*
 * Runs a Kotlin action on the Android main thread. It runs at once when the caller is already
 * there; otherwise it is posted through a shared Handler bound to the main looper.
 */
package com.ss.android.ugc.asve.c;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MainThreadRunner {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Built at class load against the main looper, so the first use can come from any thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void runOnMainThread(final Function0<Unit> action) {
        if (!PatchProxy.proxy(new Object[]{action}, null, changeRedirect, true, 2581).isSupported) {
            // Compares thread identities. On the main thread the action finishes before this
            // method returns, while from any other thread this method returns at once and the
            // action runs later.
            if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                action.invoke();
            } else {
                // MainThreadTask wraps the Kotlin function as a Runnable so the Handler can post
                // it.
                mainHandler.post(new MainThreadTask(action));
            }
        }
    }
}
