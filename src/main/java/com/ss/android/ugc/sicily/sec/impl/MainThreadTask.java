/*
 * Runnable adapter that invokes a Kotlin Function0 when run, letting EventReporter post its lambda
 * actions to MainThreadUtils, which is handed Runnables.
 */
package com.ss.android.ugc.sicily.sec.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class MainThreadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0 action;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66314).isSupported) {
            return;
        }
        // The Function0's return value is discarded.
        this.action.invoke();
    }

    public MainThreadTask(Function0 function0) {
        this.action = function0;
    }
}
