/*
 * A single shared instance of a ValueAnimator update listener whose per-frame callback ignores the
 * animator and does nothing.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.animation.ValueAnimator;

public final class _$$Lambda$j$ycfQNuvq3dn677_l7LRAlESarEQ implements ValueAnimator.AnimatorUpdateListener {
    public static final _$$Lambda$j$ycfQNuvq3dn677_l7LRAlESarEQ INSTANCE = new _$$Lambda$j$ycfQNuvq3dn677_l7LRAlESarEQ();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
