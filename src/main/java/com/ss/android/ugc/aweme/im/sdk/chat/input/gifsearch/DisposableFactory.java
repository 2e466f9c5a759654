/*
 * Supplies the CompositeDisposable that GifSearchViewModel creates lazily for its disposables
 * field. Kotlin's lazy calls invoke once, on first access, and the shared INSTANCE holds no state
 * of its own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final DisposableFactory INSTANCE = new DisposableFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public DisposableFactory() {
        super(0);
    }

    @Override
    public final CompositeDisposable invoke() {
        // If the patch proxy reports the call as supported, its result is returned. Otherwise each
        // invoke builds a new, empty container.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13205);
        return proxy.isSupported ? (CompositeDisposable) proxy.result : new CompositeDisposable();
    }
}
