/*
 * Adapts a Kotlin Function0 to a Runnable so UserManager.runOnMainThread can post it to its
 * main-looper handler; run invokes the wrapped action unless the patch proxy reports the call as
 * supported.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class RunOnMainThreadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<Unit> action;

    public RunOnMainThreadTask(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9792).isSupported) {
            return;
        }
        this.action.invoke();
    }
}
