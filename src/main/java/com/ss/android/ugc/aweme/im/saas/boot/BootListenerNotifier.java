/*
 * A Runnable singleton that, when run, reads BootManager's weakly held boot listener and invokes
 * it if it is still set. BootManager posts it to the main-thread handler once the task count falls
 * to zero.
 */
package com.ss.android.ugc.aweme.im.saas.boot;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class BootListenerNotifier implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BootListenerNotifier INSTANCE = new BootListenerNotifier();

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9709).isSupported) {
            return;
        }
        Function0 fn = BootManager.bootListener.get();
        if (fn != null) {
            fn.invoke();
        }
    }
}
