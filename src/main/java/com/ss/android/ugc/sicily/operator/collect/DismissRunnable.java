/*
 * Adapts a no-argument Kotlin function to Runnable, so it can be posted to a Handler and removed
 * from it by identity; run simply invokes the function.
 */
package com.ss.android.ugc.sicily.operator.collect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class DismissRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0 action;

    public DismissRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54330).isSupported) {
            return;
        }
        this.action.invoke();
    }
}
