package com.bytedance.ies.xelement;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The Lottie view of the x-lottie element. With auto play set, the animation plays again each
 * time the view is attached.
 */
public class LynxLottieAnimationView extends LottieAnimationView {
    private boolean mAutoPlay = true;

    public LynxLottieAnimationView(Context context) {
        super(context);
    }

    public final void setMAutoPlay(boolean autoPlay) {
        this.mAutoPlay = autoPlay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay && getComposition() != null && !isAnimating()) {
            playAnimation();
        }
    }
}
