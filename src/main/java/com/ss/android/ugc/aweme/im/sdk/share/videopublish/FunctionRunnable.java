/*
 * Wraps a no-argument function as a Runnable so it can be passed to View.post. Each run invokes
 * the wrapped function once; the contact row's status refresh goes through it this way.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class FunctionRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0 action;

    public FunctionRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28557).isSupported) {
            return;
        }
        this.action.invoke();
    }
}
