/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted to an Android Handler,
 * which is how MainThreadPoster uses it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class InvokeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<Unit> action;

    public InvokeRunnable(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58447).isSupported) {
            return;
        }
        // Runs the function on whatever thread calls run, and discards its Unit result.
        this.action.invoke();
    }
}
