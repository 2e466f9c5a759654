/*
 * Drives a simulated progress bar from an RxJava interval. Once a second it reports a percentage
 * computed from the tick index and speed, capped at 100. It calls onFinish when the ticks run out
 * or the stream errors. The returned Disposable must be disposed to stop early, and disposing
 * before completion means onFinish is not called. startProgressTimer$default supplies 60 ticks and
 * speed 1.5 when the mask bits select them.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 用于模拟进度条
 */
public final class IntervalProgressKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final io.reactivex.disposables.Disposable startProgressTimer(Function1<? super Integer, Unit> onProgress, long times, double speed, Function0<Unit> onFinish) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{onProgress, new Long(times), new Double(speed), onFinish}, null, changeQuickRedirect, true, 55723);
        if (proxyResult.isSupported) {
            return (io.reactivex.disposables.Disposable) proxyResult.result;
        }

        //进度条模拟
        return Observable.interval(1L, TimeUnit.SECONDS).take(times).subscribe(new io.reactivex.functions.Consumer<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Long l) {
                if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 55717).isSupported) {
                    return;
                }

                // Progress is the tick index times speed, truncated and capped at 100. With speed
                // 1.5, ticks 0, 1 and 2 give 0, 1 and 3, and tick 59 gives 88, so the default 60
                // ticks end before reaching 100.
                onProgress.invoke(Integer.valueOf(Math.min(100, (int) (l.longValue() * speed))));
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 55718).isSupported) {
                    return;
                }

                // An error ends the timer through the same onFinish as normal completion, so the
                // callback cannot tell the two apart.
                onFinish.invoke();
            }
        }, new io.reactivex.functions.Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55719).isSupported) {
                    return;
                }

                onFinish.invoke();
            }
        });
    }

    // bit 2 of mask selects the default times, bit 4 the default speed
    public static io.reactivex.disposables.Disposable startProgressTimer$default(Function1 onProgress, long times, double speed, Function0 onFinish, int mask, Object marker) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{onProgress, new Long(times), new Double(speed), onFinish, new Integer(mask), marker},
                null, changeQuickRedirect, true, 55726);
        if (proxyResult.isSupported) {
            return (io.reactivex.disposables.Disposable) proxyResult.result;
        }
        // For example, mask 6 gives 60 ticks at speed 1.5, and mask 2 gives 60 ticks at the passed
        // speed.
        return startProgressTimer(onProgress, (mask & 2) != 0 ? 60L : times, (mask & 4) != 0 ? 1.5 : speed, onFinish);
    }
}
