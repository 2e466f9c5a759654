/*
 * Adapts a Kotlin Function0 into a Runnable so MainThreadRunner can post it to a main-thread
 * Handler.
 */
package com.ss.android.ugc.asve.c;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class MainThreadTask implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    public final Function0 action;

    public MainThreadTask(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Invokes the wrapped action only when the patch proxy does not take over the call. The
        // action's return value is discarded.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2578).isSupported) {
            this.action.invoke();
        }
    }
}
