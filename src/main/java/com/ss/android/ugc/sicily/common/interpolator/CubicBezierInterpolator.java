/*
 * Maps animation time to progress along a cubic Bézier curve from (0,0) to (1,1), whose two inner
 * control points are set by subclasses. It searches 4096 samples of the curve parameter for the
 * first one whose x reaches the input, then returns that parameter's y. The found index is kept
 * between calls, so a rising input resumes the search instead of restarting it.
 */
package com.ss.android.ugc.sicily.common.interpolator;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CubicBezierInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int sampleIndex;
    public final PointF startControl = new PointF();
    public final PointF endControl = new PointF();

    /**
     * Bernstein form. With t=0.5 and points 0, 0.42, 0.58, 1 it gives 0.375·0.42 + 0.375·0.58 +
     * 0.125·1 = 0.5.
     */
    public static double cubicBezier(double t, double p0, double p1, double p2, double p3) {
        double d = 1.0d - t;
        return (p0 * d * d * d) + (p1 * 3.0d * d * d * t) + (p2 * 3.0d * d * t * t) + (p3 * t * t * t);
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(input)}, this, changeQuickRedirect, false, 47995);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        int i = this.sampleIndex;
        // If the sample before the saved one already reaches the input, the input has gone back,
        // so the search restarts at 0.
        if (i > 0 && cubicBezier((i - 1) * 1.0f / 4096.0f, 0.0d, this.startControl.x, this.endControl.x, 1.0d) >= input) {
            i = 0;
        }
        float input2 = input;
        // Walk the sampled curve parameter, resuming from the last match, until its x reaches the input
        while (true) {
            if (i >= 4096) {
                break;
            }
            input2 = i * 1.0f / 4096.0f;
            if (cubicBezier(input2, 0.0d, this.startControl.x, this.endControl.x, 1.0d) >= input) {
                this.sampleIndex = i;
                break;
            }
            i++;
        }
        double cubicBezier = cubicBezier(input2, 0.0d, this.startControl.y, this.endControl.y, 1.0d);
        // Results above 0.999 snap to exactly 1 and clear the saved index, so the next run of the
        // animation searches from the start.
        if (cubicBezier > 0.999d) {
            cubicBezier = 1.0d;
            this.sampleIndex = 0;
        }
        return (float) cubicBezier;
    }
}
