/*
 * Adds a Disposable to a ManagedDisposable, with the disposable as the first argument so Kotlin
 * callers can chain it after a subscribe call.
 */
package com.ss.android.ugc.sicily.common.utils.disposable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

import kotlin.Metadata;

@Metadata
public final class DisposableExtKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void addToContainer(Disposable disposable, ManagedDisposable managedDisposable) {
        if (!PatchProxy.proxy(new Object[]{disposable, managedDisposable}, null, changeQuickRedirect, true, 49695).isSupported) {
            // managedDisposable must be non-null; a null disposable is left to the container's own
            // addDisposable.
            managedDisposable.addDisposable(disposable);
        }
    }
}
