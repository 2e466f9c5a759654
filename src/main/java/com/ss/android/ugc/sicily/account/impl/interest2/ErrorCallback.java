/*
 * Turns a Kotlin no-argument callback into an RxJava error consumer. accept ignores the Throwable
 * and runs the callback, unless PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.sicily.account.impl.interest2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ErrorCallback<T> implements Consumer<Throwable> {
    public final Function0<Unit> callback;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ErrorCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 46284).isSupported) {
            return;
        }
        // The Throwable is dropped, so the callback cannot tell one kind of failure from another.
        this.callback.invoke();
    }
}
