/*
 * Wraps a no-argument Kotlin callback so that invoke runs it through invokeCallback, where
 * PatchProxy may take over the call; invoke always returns Unit.INSTANCE.
 */
package com.ss.android.ugc.aweme.im.saas;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class AutoUnregistCallback implements Function0<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null, since invokeCallback calls it directly.
     */
    public final Function0<Unit> callback;

    @Override
    public Unit invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }

    public AutoUnregistCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public void invokeCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9479).isSupported) {
            return;
        }
        this.callback.invoke();
    }
}
