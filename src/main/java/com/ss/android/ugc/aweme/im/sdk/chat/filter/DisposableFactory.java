/*
 * Kotlin Function0 singleton that builds a new RxJava CompositeDisposable on each invoke.
 * MessagePrefetcher passes INSTANCE to LazyKt.lazy, so its composite is created only on first use.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DisposableFactory extends Lambda<io.reactivex.disposables.CompositeDisposable> implements Function0<io.reactivex.disposables.CompositeDisposable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DisposableFactory INSTANCE = new DisposableFactory();

    @Override
    public final io.reactivex.disposables.CompositeDisposable invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14484);
        if (result.isSupported) {
            return (io.reactivex.disposables.CompositeDisposable) result.result;
        }
        // Each call returns a fresh composite. Sharing comes from the lazy wrapper, which calls
        // this only once.
        return new io.reactivex.disposables.CompositeDisposable();
    }

    public DisposableFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
