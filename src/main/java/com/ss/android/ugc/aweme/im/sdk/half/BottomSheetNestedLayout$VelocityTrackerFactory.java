/*
 * Obtains the VelocityTracker that the layout uses to measure drag speed when a finger lifts. The
 * layout wraps this in a lazy, so one tracker serves every gesture; onInterceptTouchEvent clears
 * it on each ACTION_DOWN instead of obtaining a new one.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.view.VelocityTracker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BottomSheetNestedLayout$VelocityTrackerFactory extends Lambda<VelocityTracker> implements Function0<VelocityTracker> {
    /**
     * Passed to PatchProxy.proxy; when the proxy reports isSupported, its result replaces the
     * tracker returned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BottomSheetNestedLayout$VelocityTrackerFactory INSTANCE = new BottomSheetNestedLayout$VelocityTrackerFactory();

    @Override
    public final VelocityTracker invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20841);
        // VelocityTracker.obtain takes a tracker from the platform's pool or allocates one when
        // the pool is empty.
        return (VelocityTracker) (result.isSupported ? result.result : VelocityTracker.obtain());
    }

    public BottomSheetNestedLayout$VelocityTrackerFactory() {
        super(0);
    }
}
