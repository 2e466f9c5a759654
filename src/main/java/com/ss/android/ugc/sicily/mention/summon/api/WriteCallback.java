/*
 * Adapts an RxJava Observer to two callbacks: completion invokes completeHandler and an error
 * invokes errorHandler, while emitted values and the subscription handle are ignored.
 */
package com.ss.android.ugc.sicily.mention.summon.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class WriteCallback implements Observer<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<Unit> completeHandler;
    public final Function0<Unit> errorHandler;

    @Override // io.reactivex.Observer
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53666).isSupported) {
            return;
        }
        this.completeHandler.invoke();
    }

    @Override // io.reactivex.Observer
    public void onNext(Object value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 53667).isSupported) {
        }
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
        // The Disposable is not kept, so this observer cannot cancel the work it observes.
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 53665).isSupported) {
        }
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 53664).isSupported) {
            return;
        }
        this.errorHandler.invoke();
    }

    /**
     * Takes the error handler first and the completion handler second; swapping the arguments at a
     * call site would run success code on failure.
     */
    public WriteCallback(Function0<Unit> errorHandler, Function0<Unit> completeHandler) {
        this.errorHandler = errorHandler;
        this.completeHandler = completeHandler;
    }
}
