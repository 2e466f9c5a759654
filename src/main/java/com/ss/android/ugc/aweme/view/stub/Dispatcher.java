/*
 * Runs an action either at once on the calling thread or later through a Handler, as chosen by the
 * immediate flag given at construction.
 */
package com.ss.android.ugc.aweme.view.stub;

import android.os.Handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class Dispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Handler handler;
    public final boolean immediate;

    public final void runOnThread(Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 31838).isSupported) {
            return;
        }
        if (this.immediate) {
            action.invoke();
        } else {
            // Posting returns at once, and the action runs later on the handler's looper thread,
            // wrapped so Handler can accept it.
            this.handler.post(new InvokeRunnable(action));
        }
    }

    public Dispatcher(Handler handler, boolean immediate) {
        this.handler = handler;
        this.immediate = immediate;
    }
}
