/*
 * Adapts a Kotlin Function0 to Runnable so it can be posted to a Handler, and run invokes the
 * action unless PatchProxy takes the call.
 */
package com.ss.android.ugc.aweme.view.stub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class InvokeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0 action;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31837).isSupported) {
            return;
        }
        this.action.invoke();
    }

    public InvokeRunnable(Function0 action) {
        this.action = action;
    }
}
