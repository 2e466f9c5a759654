/*
 * Fixes the control points at (0.42, 0) and (0.58, 1), a curve symmetric about its midpoint that
 * starts and ends slowly.
 */
package com.ss.android.ugc.sicily.common.interpolator;

import kotlin.Metadata;

@Metadata
public final class EaseInOutInterpolator extends CubicBezierInterpolator {
    public EaseInOutInterpolator() {
        this.startControl.x = 0.42f;
        this.startControl.y = 0.0f;
        this.endControl.x = 0.58f;
        this.endControl.y = 1.0f;
    }
}
