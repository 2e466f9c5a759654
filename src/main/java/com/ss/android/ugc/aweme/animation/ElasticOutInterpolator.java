/*
 * Maps animation progress to an elastic ease-out curve: a sine wave whose amplitude halves every
 * tenth of the progress range, added to 1, so the output overshoots and settles at 1. The tension
 * field sets the wave's period in progress units, and the no-argument constructor uses 2.3.
 */
package com.ss.android.ugc.aweme.animation;

import android.view.animation.Interpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ElasticOutInterpolator implements Interpolator {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    private static final float DEFAULT_TENSION = 2.3f;
    /**
     * Period of the sine in progress units, so larger values give slower, wider swings.
     */
    public final float tension;

    public ElasticOutInterpolator(float f) {
        this.tension = f;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, quickRedirect, false, 2660);
        if (!proxy.isSupported) {
            // Exactly 1 is pinned because the formula alone gives 1 plus a small remainder there;
            // at f = 0 the sine argument is minus half pi, so the curve starts at 1 - 1 = 0.
            if (f == 1.0f) {
                return 1.0f;
            }
            // Damped sine: overshoots and settles at 1, period set by the tension.
            return (float) ((Math.pow(2.0d, (-10) * f) * Math.sin(((f - (this.tension / 4)) * 6.283185307179586d) / this.tension)) + 1);
        }
        return ((Float) proxy.result).floatValue();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ElasticOutInterpolator() {
        this(DEFAULT_TENSION);
    }
}
