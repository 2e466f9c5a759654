/*
 * Ease-out quintic curve 1 + (t − 1)^5, fast at first and slow at the end; t = 0.5 gives 1 −
 * 0.03125 = 0.96875, and 0 and 1 map to themselves.
 */
package com.ss.android.ugc.sicily.common.ui.viewpager;

import android.view.animation.Interpolator;

import kotlin.Metadata;

@Metadata
public final class EaseOutQuintInterpolator implements Interpolator {
    public static final EaseOutQuintInterpolator INSTANCE = new EaseOutQuintInterpolator();

    public EaseOutQuintInterpolator() {
    }

    @Override
    public final float getInterpolation(float f) {
        float f2 = 1;
        float f3 = f - f2;
        return (f3 * f3 * f3 * f3 * f3) + f2;
    }
}
