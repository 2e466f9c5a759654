package com.bytedance.ies.xelement.common;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The Lottie view the x-element Lottie elements draw with; a ViewFactory picks the kind used.
 */
public class BaseLottieView extends LottieAnimationView {
    /** Builds the Lottie view of an element. */
    public interface ViewFactory {
        BaseLottieView create(Context context, AttributeSet attrs, int defStyleAttr);
    }

    public BaseLottieView(Context context) {
        super(context);
    }
}
