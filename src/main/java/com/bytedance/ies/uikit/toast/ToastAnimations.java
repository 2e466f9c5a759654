/*
 * Builds 300 ms alpha animations for a view, from transparent to opaque or the reverse; callers
 * start the returned set themselves.
 */
package com.bytedance.ies.uikit.toast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ToastAnimations {
    public static AnimatorSet fadeIn(View targetView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each call returns a new set, so two views never share one.
        animatorSet.playTogether(ObjectAnimator.ofFloat(targetView, "alpha", 0.0F, 1.0F));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    public static AnimatorSet fadeOut(View targetView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(targetView, "alpha", 1.0F, 0.0F));
        animatorSet.setDuration(300);
        return animatorSet;
    }
}
