/*
 * Fixes the curve's two control points at (0.42, 0) and (0.58, 1), so progress starts and ends
 * slowly.
 */
package com.ss.android.ugc.aweme.anim;

/** Ease-in-out cubic bezier curve. */
public class BezierInterpolator extends com.ss.android.ugc.tools.view.interpolator.CubicBezierInterpolator {
    public BezierInterpolator() {
        controlPoint1.x = 0.42f;
        controlPoint1.y = 0.0f;
        controlPoint2.x = 0.58f;
        controlPoint2.y = 1.0f;
    }
}
