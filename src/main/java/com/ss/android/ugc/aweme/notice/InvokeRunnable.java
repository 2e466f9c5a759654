/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be passed to APIs that take
 * Runnable. Each run invokes the stored function unless the patch proxy reports the call as
 * handled.
 */
package com.ss.android.ugc.aweme.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class InvokeRunnable implements Runnable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0 action;
    
    public InvokeRunnable(final Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, InvokeRunnable.changeQuickRedirect, false, 33287).isSupported) {
            this.action.invoke();
        }
    }
}
