/*
 * Adapts a Kotlin Function0 so it can be queued with Handler.post; the dispatcher and the manager
 * wrap their main-thread tasks in it.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A {@link Runnable} wrapper for Kotlin functions
 */
@Metadata
public final class MainThreadRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<Unit> block;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55470).isSupported) {
            return;
        }
        // Runs on whatever thread executes the runnable; the block's Unit result is discarded.
        block.invoke();
    }

    public MainThreadRunnable(Function0<Unit> block) {
        this.block = block;
    }

}
