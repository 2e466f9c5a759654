/*
 * A single shared update listener whose onAnimationUpdate does nothing, for callers that need a
 * listener but no per-frame work.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.animation.ValueAnimator;

public final class AnimatorUpdateNoOpA implements ValueAnimator.AnimatorUpdateListener {

    public static final AnimatorUpdateNoOpA INSTANCE = new AnimatorUpdateNoOpA();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
