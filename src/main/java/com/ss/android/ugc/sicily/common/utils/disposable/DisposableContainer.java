/*
 * Collects RxJava subscriptions so that one dispose call releases them all, while the container
 * stays open to take new ones afterwards.
 */
package com.ss.android.ugc.sicily.common.utils.disposable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Metadata;

/**
 * Implements ManagedDisposable by passing isDisposed, dispose and addDisposable on to its single
 * CompositeDisposable field.
 */
@Metadata
public final class DisposableContainer implements ManagedDisposable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override // Disposable
    public boolean isDisposed() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49693);
        // Reports the composite's own flag, which dispose below does not set, so this stays false
        // after dispose unless the public disposables field is disposed directly.
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : this.disposables.isDisposed();
    }

    @Override // Disposable
    public void dispose() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49694).isSupported) {
            // clear disposes every held item and empties the set but leaves the composite open, so
            // later addDisposable calls still keep their items.
            this.disposables.clear();
        }
    }

    @Override // com.ss.android.ugc.sicily.common.utils.disposable.ManagedDisposable
    public void addDisposable(Disposable disposable) {
        // A null disposable is skipped here rather than passed to the composite.
        if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 49691).isSupported && disposable != null) {
            this.disposables.add(disposable);
        }
    }

    public void appendDisposable(Disposable disposable) {
        if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 49692).isSupported) {
            // Same behaviour as addDisposable, including skipping null.
            addDisposable(disposable);
        }
    }
}
