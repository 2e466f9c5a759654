/*
 * Hands an Rx Disposable to a FluentList through its addDisposable method.
 */
package com.bytedance.ies.fluent;

@kotlin.Metadata
public final class FluentBinderKt {
    public static final void bind(io.reactivex.disposables.Disposable disposable, FluentList<?, ?, ?> fluentList) {
        fluentList.addDisposable(disposable);
    }
}
