/*
 * Eases animation time along a cubic Bézier curve from (0,0) to (1,1), with two control points
 * that subclasses set. getInterpolation scans 4096 steps of the curve parameter to find the first
 * whose x reaches the input. It then returns the curve's y at that step. The index field keeps the
 * last matching step, so rising inputs on later frames resume the scan instead of restarting it.
 */
package com.ss.android.ugc.tools.view.interpolator;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CubicBezierInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Control points, zero until a subclass sets them in its constructor.
     */
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    /**
     * Step of the last match. The next call scans forward from here, or from step 0 when the input
     * lies before this step.
     */
    public int index;

    @Override
    public float getInterpolation(float f) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 71609);
        if (result.isSupported) return (Float) result.result;
        // If no step's x reaches f, f2 keeps the last step checked, 4095/4096, and index stays
        // unchanged.
        float f2 = f;

        // Continue the search from the last matched step of the x curve
        int i = this.index;
        // If the step before the saved one already reaches f, the input went backward, so the scan
        // restarts from step 0.
        if (i > 0 && cubicBezier((i - 1) * 1.0f / 4096.0f, 0.0d, this.controlPoint1.x, this.controlPoint2.x, 1.0d) >= f) {
            i = 0;
        }
        while (i < 4096) {
            // Parameter t steps from 0 to 4095/4096 in increments of 1/4096.
            f2 = i * 1.0f / 4096.0f;
            if (cubicBezier(f2, 0.0d, this.controlPoint1.x, this.controlPoint2.x, 1.0d) >= f) {
                this.index = i;
                break;
            }
            i++;
        }
        double cubicBezier = cubicBezier(f2, 0.0d, this.controlPoint1.y, this.controlPoint2.y, 1.0d);
        // y above 0.999 snaps to exactly 1 so the animation ends at full progress, and index
        // resets so the next run scans from step 0.
        double d = cubicBezier > 0.999d ? 1.0d : cubicBezier;
        if (cubicBezier > 0.999d) {
            this.index = 0;
        }
        return (float) d;
    }

    /**
     * Bernstein form of a one-dimensional cubic Bézier. Example: t 0.5 with points 0, 0.35, 0.25,
     * 1 gives 0.375*0.35 + 0.375*0.25 + 0.125*1 = 0.35.
     */
    public static double cubicBezier(double t, double p0, double p1, double p2, double p3) {
        double inverse = 1.0d - t;
        double tSquared = t * t;
        double inverseSquared = inverse * inverse;
        return inverseSquared * inverse * p0 + inverseSquared * 3.0d * t * p1 + inverse * 3.0d * tSquared * p2 + tSquared * t * p3;
    }
}
