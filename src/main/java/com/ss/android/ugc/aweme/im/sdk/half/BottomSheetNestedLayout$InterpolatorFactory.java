/*
 * Creates the accelerate-decelerate interpolator for the sheet's translation animations. The
 * layout holds it in a lazy field, so one instance is shared by every animation that layout
 * starts.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BottomSheetNestedLayout$InterpolatorFactory extends Lambda<AccelerateDecelerateInterpolator> implements Function0<AccelerateDecelerateInterpolator> {
    /**
     * Passed to PatchProxy.proxy on each invoke; when the proxy reports isSupported, its result
     * replaces the normal return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BottomSheetNestedLayout$InterpolatorFactory INSTANCE = new BottomSheetNestedLayout$InterpolatorFactory();

    @Override
    public final AccelerateDecelerateInterpolator invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20830);
        // Creates a new interpolator only when the proxy does not supply one. Because the caller
        // wraps this in a lazy, the creation happens once per layout.
        return (AccelerateDecelerateInterpolator) (result.isSupported ? result.result : new AccelerateDecelerateInterpolator());
    }

    public BottomSheetNestedLayout$InterpolatorFactory() {
        super(0);
    }
}
