/*
 * Easing curve with control points (0.35, 0) and (0.25, 1), used by ViewAnimator's show animation.
 */
package com.ss.android.ugc.tools.view.interpolator;

public class SmoothInterpolator extends CubicBezierInterpolator {

    public SmoothInterpolator() {
        this.controlPoint1.x = 0.35f;
        this.controlPoint1.y = 0.0f;
        this.controlPoint2.x = 0.25f;
        this.controlPoint2.y = 1.0f;
    }
}
