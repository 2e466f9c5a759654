/*
 * A single shared instance of a ValueAnimator update listener whose per-frame callback ignores the
 * animator and does nothing.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.animation.ValueAnimator;

public final class _$$Lambda$j$ZH4dzkai0wU65KpyAoOn_tlOIYY implements ValueAnimator.AnimatorUpdateListener {
    public static final _$$Lambda$j$ZH4dzkai0wU65KpyAoOn_tlOIYY INSTANCE = new _$$Lambda$j$ZH4dzkai0wU65KpyAoOn_tlOIYY();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
