/*
 * Wraps a blocking retrofit Call in an RxJava Observable. Both the static method and the subscribe
 * callback first offer their work to the hotfix PatchProxy and use its result when isSupported is
 * set.
 */
package com.ss.android.ugc.sicily.gateway;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;

import kotlin.Metadata;

@Metadata
public final class RxCallAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Runs the call when subscribed, emits the response body once and then completes.
    public static final <T> Observable<T> toObservable(final Call<T> call) {
        // If the hotfix proxy handles this call, its Observable is returned and no wrapper is
        // built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{call}, null, changeQuickRedirect, true, 50414);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Observable<T> observable = Observable.create(new ObservableOnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                // A supported proxy result ends the subscription here without emitting anything or
                // completing.
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 50413).isSupported) {
                    return;
                }
                // The same Call is executed on every subscription, on the subscribing thread. A
                // thrown exception reaches the observer through Observable.create's error path.
                emitter.onNext(call.execute().b);
                emitter.onComplete();
            }
        });
        return observable;
    }
}
