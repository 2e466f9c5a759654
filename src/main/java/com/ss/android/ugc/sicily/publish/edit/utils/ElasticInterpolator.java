/*
 * Eases an animation with a decaying sine: 2 to the power -10t, times sin((t - p/4) * 2π / p),
 * plus 1. The output starts at 0, overshoots 1 and settles back toward it, swinging once per
 * period p of input time.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.view.animation.Interpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ElasticInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float period;

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 62598);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // With p = 0.4, t = 0.2 gives 0.25 * sin(π/2) + 1 = 1.25. A period of 0 divides by zero
        // and yields NaN.
        return (float) ((Math.pow(2.0d, (double) (-10.0f * f)) * Math.sin((((double) (f - (this.period / 4.0f))) * 6.283185307179586d) / ((double) this.period))) + 1.0d);
    }

    public ElasticInterpolator(float period) {
        this.period = period;
    }
}
