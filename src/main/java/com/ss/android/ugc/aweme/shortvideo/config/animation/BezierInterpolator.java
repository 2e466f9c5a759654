/*
 * Maps an animation time fraction to eased progress along a cubic Bezier curve. The curve's ends
 * are fixed at (0,0) and (1,1), and startPoint and endPoint are its two inner control points.
 * getInterpolation first inverts the x polynomial with solveCurveX to find the curve parameter t
 * for the given time, then evaluates the y polynomial at that t. Both polynomials go through
 * evaluateBezier, fed different control coordinates. Every method except the constructor, lerp and
 * isInRange first calls PatchProxy.proxy and returns its result whenever isSupported is set.
 */
package com.ss.android.ugc.aweme.shortvideo.config.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BezierInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Second inner control point. The constructor checks only its x against [0, 1], so y may lie
     * outside that range and the output can overshoot or undershoot.
     */
    public PointF endPoint;
    public PointF scratchPoint1;
    public PointF scratchPoint2;
    public PointF scratchPoint3;
    /**
     * First inner control point, under the same x-only range rule.
     */
    public PointF startPoint;

    /**
     * Checks x alone; the y of a control point is never validated.
     */
    private boolean isInRange(PointF controlPoint) {
        return controlPoint.x >= 0.0f && controlPoint.x <= 1.0f;
    }

    private float sampleCurveX(float t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(t)}, this, changeQuickRedirect, false, 38119);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : evaluateBezier(t, this.startPoint.x, this.endPoint.x);
    }

    private float sampleCurveY(float t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(t)}, this, changeQuickRedirect, false, 38120);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : evaluateBezier(t, this.startPoint.y, this.endPoint.y);
    }

    /**
     * Out-of-range input is clamped: solveCurveX returns 0 or 1, and evaluateBezier returns those
     * unchanged. So v = -0.2 gives 0 and v = 1.5 gives 1.
     */
    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float v) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(v)}, this, changeQuickRedirect, false, 38121);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : sampleCurveY(solveCurveX(v));
    }

    private float solveCurveX(float x) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(x)}, this, changeQuickRedirect, false, 38123);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if (x <= 0.0f) {
            return 0.0f;
        }
        if (x >= 1.0f) {
            return 1.0f;
        }
        // Starting from t = x is exact when the x curve is linear, for example with control x
        // values 1/3 and 2/3, so such curves return on the first check.
        float t = x;
        float lower = 0.0f;
        float upper = 1.0f;
        float currentX = 0.0f;
        // Newton-Raphson iterations with a numeric derivative
        for (int i = 0; i < 8; i++) {
            currentX = sampleCurveX(t);
            // A forward difference over a step of 1e-6 approximates dx/dt, so each Newton step
            // costs two curve samples.
            double slope = (sampleCurveX(t + 1.0E-6f) - currentX) / 1.0E-6f;
            float error = currentX - x;
            if (Math.abs(error) < 1.0E-6f) {
                return t;
            }
            // A near-zero slope would make the Newton step huge, so the loop stops here and
            // bisection takes over.
            if (Math.abs(slope) < 1.0E-6f) {
                break;
            }
            // Remembers the last t found below or above the target, giving the bisection below its
            // bounds.
            if (currentX < x) {
                lower = t;
            } else {
                upper = t;
            }
            // This Newton step does not clamp t to [0, 1]; sampleCurveX still evaluates the
            // polynomial outside that range, because lerp extrapolates.
            t = (float) (t - error / slope);
        }
        // Fall back to bisection
        int i2 = 0;
        // Runs at most 8 halvings, and only when Newton did not already return. Each step moves
        // halfway toward upper when the sampled x is too small and toward lower when it is too
        // large, then resamples.
        while (Math.abs(currentX - x) > 1.0E-6f && i2 < 8) {
            float next;
            if (currentX < x) {
                next = (t + upper) / 2.0f;
                lower = t;
            } else {
                next = (t + lower) / 2.0f;
                upper = t;
            }
            t = next;
            currentX = sampleCurveX(t);
            i2++;
        }
        return t;
    }

    /**
     * Rejects a control point whose x is outside [0, 1] with a RuntimeException, checking
     * startPoint first. The PointF objects are kept by reference, so later changes to them by the
     * caller change the curve.
     */
    public BezierInterpolator(PointF startPoint, PointF endPoint) {
        if (!isInRange(startPoint)) {
            throw new RuntimeException("startX should be in [0, 1]");
        }
        if (isInRange(endPoint)) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
            this.scratchPoint1 = new PointF();
            this.scratchPoint2 = new PointF();
            this.scratchPoint3 = new PointF();
            return;
        }
        throw new RuntimeException("endX should be in [0, 1]");
    }

    /**
     * Evaluates one coordinate of the cubic, with ends 0 and 1, by three levels of lerp. At t =
     * 0.5 with p1 = 0.2 and p2 = 0.8, the first level gives 0.1, 0.5 and 0.9, the second gives 0.3
     * and 0.7, and the result is 0.5.
     */
    private float evaluateBezier(float t, float p1, float p2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(t), Float.valueOf(p1), Float.valueOf(p2)}, this, changeQuickRedirect, false, 38122);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // The ends return t directly, since the curve passes through 0 at t = 0 and through 1 at t
        // = 1.
        if (t == 0.0f || t == 1.0f) {
            return t;
        }
        float lerp = lerp(0.0f, p1, t);
        float lerp2 = lerp(p1, p2, t);
        float lerp3 = lerp(p2, 1.0f, t);
        return lerp(lerp(lerp, lerp2, t), lerp(lerp2, lerp3, t), t);
    }

    private float lerp(float a, float b, float t) {
        return a + ((b - a) * t);
    }
}
