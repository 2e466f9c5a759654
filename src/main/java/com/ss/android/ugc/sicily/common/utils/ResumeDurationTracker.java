/*
 * Reports how long a LifecycleOwner stays resumed. Each call attaches its own observer, which
 * keeps the resume timestamp in a Ref.LongRef captured by the anonymous class, because a local
 * long could not be reassigned from inside it. Calling twice for one owner adds two observers and
 * reports every duration twice.
 */
package com.ss.android.ugc.sicily.common.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ResumeDurationTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state; all state lives in each attached observer.
     */
    public static final ResumeDurationTracker INSTANCE = new ResumeDurationTracker();

    // 记录每次从 ON_RESUME 到 ON_PAUSE 的时长并回调，ON_DESTROY 时移除监听
    public final void trackResumeDuration(final LifecycleOwner onResume, final Function1<? super Long, Unit> onDurationReported) {
        if (PatchProxy.proxy(new Object[]{onResume, onDurationReported}, this, changeQuickRedirect, false, 49548).isSupported) {
            return;
        }
        final Ref.LongRef resumeTime = new Ref.LongRef();
        // -1 marks that no resume has been seen, and ON_PAUSE reports only when a positive
        // timestamp exists.
        resumeTime.element = -1;
        onResume.getLifecycle().addObserver(new androidx.lifecycle.LifecycleEventObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (PatchProxy.proxy(new Object[]{source, event}, this, changeQuickRedirect, false, 49547).isSupported) {
                    return;
                }
                switch (event) {
                    case ON_DESTROY:
                        source.getLifecycle().removeObserver(this);
                        return;
                    case ON_PAUSE:
                        if (resumeTime.element > 0) {
                            // For example, resuming at 1000 ms and pausing at 4500 ms reports
                            // 3500. Resetting to -1 keeps a second ON_PAUSE without a resume in
                            // between from reporting again.
                            onDurationReported.invoke(Long.valueOf(System.currentTimeMillis() - resumeTime.element));
                            resumeTime.element = -1;
                            return;
                        }
                        return;
                    case ON_RESUME:
                        resumeTime.element = System.currentTimeMillis();
                        return;
                    default:
                        return;
                }
            }
        });
    }
}
