/*
 * Holds small RxJava helpers. subscribeIgnoreError subscribes a value consumer paired with the
 * shared IgnoreErrorConsumer.
 */
package com.ss.android.ugc.sicily.common.utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RxUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void release(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, null, changeQuickRedirect, true, 49545).isSupported) {
            return;
        }
    }

    // 订阅时忽略所有错误
    public static final <T> Disposable subscribeIgnoreError(Observable<T> source, Consumer<? super T> subscriber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, subscriber}, null, changeQuickRedirect, true, 49546);
        if (proxyResult.isSupported) {
            return (Disposable) proxyResult.result;
        }
        // Supplying an error consumer keeps RxJava from treating an error as unhandled and passing
        // OnErrorNotImplementedException to RxJavaPlugins. The returned Disposable is the caller's
        // to dispose.
        return source.subscribe(subscriber, IgnoreErrorConsumer.INSTANCE);
    }
}
