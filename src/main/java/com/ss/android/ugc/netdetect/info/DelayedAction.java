/*
 * Runs a callback once after a delay using an RxJava timer and lets the caller cancel it before it
 * fires. schedule subscribes an observer whose onSubscribe records the subscription in the shared
 * disposable field, and cancel disposes whatever subscription that field holds. The timer emits
 * once and then completes, so the action receives one value, after which the observer disposes its
 * subscription if it is still the recorded one.
 */
package com.ss.android.ugc.netdetect.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DelayedAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the subscription of the latest schedule call; a second schedule overwrites it without
     * disposing the first timer, so cancel then reaches only the latest one. It is not reset to
     * null after disposal.
     */
    public Disposable disposable;

    /**
     * 取消任务 清理资源
     */
    public final void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45034).isSupported) {
            return;
        }
        // Does nothing when schedule never subscribed or the subscription is already disposed, so
        // a repeated call finds it disposed and returns.
        Disposable current = this.disposable;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwNpe();
            }
            if (!current.isDisposed()) {
                Disposable latest = this.disposable;
                if (latest == null) {
                    Intrinsics.throwNpe();
                }
                latest.dispose();
            }
        }
    }

    /**
     * 供外部调用 延时一段时间后去执行action
     */
    public final void schedule(long delayInMillis, final Function1<? super Long, Unit> action) {
        if (PatchProxy.proxy(new Object[]{new Long(delayInMillis), action}, this, changeQuickRedirect, false, 45033).isSupported) {
            return;
        }
        // Observable.timer without a scheduler runs on RxJava's computation scheduler, so the
        // action runs there rather than on the caller's thread, receiving the single value 0 after
        // delayInMillis.
        Observable.timer(delayInMillis, TimeUnit.MILLISECONDS)
                .subscribe((Observer) (new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    // This observer's own subscription, kept so onComplete can tell whether the
                    // shared field still points at it.
                    private Disposable own;

                    // Completion disposes the stored subscription through cancel while it is still this one; error always does.
                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45030).isSupported) {
                            return;
                        }
                        // Example: schedule A, then schedule B before A fires; when A completes,
                        // the field holds B's subscription, so B is left running.
                        if (DelayedAction.this.disposable == own) {
                            DelayedAction.this.cancel();
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        // The timer's value arrives boxed; it is unboxed and passed on through
                        // dispatch.
                        dispatch(((Number) t).longValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 45028).isSupported) {
                            return;
                        }
                        // Unlike onComplete it does not compare with own, so an error disposes
                        // whatever subscription is current, even a newer one.
                        DelayedAction.this.cancel();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 45029).isSupported) {
                            return;
                        }
                        // Both assignments happen before the timer can emit, which is what lets
                        // cancel stop a pending action.
                        own = d;
                        DelayedAction.this.disposable = d;
                    }

                    public void dispatch(long value) {
                        if (PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 45031).isSupported) {
                            return;
                        }
                        action.invoke(value);
                    }
                }));
    }
}
