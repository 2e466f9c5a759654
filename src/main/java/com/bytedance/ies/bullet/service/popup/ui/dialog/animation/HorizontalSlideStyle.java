/*
 * Popup style anchored at bottom-center that slides the popup view in sideways to translationX 0
 * on show and back out on hide. Only the first four of its eight corner-radius entries are
 * rounded.
 */
package com.bytedance.ies.bullet.service.popup.ui.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.Gravity;

import com.bytedance.ies.bullet.service.popup.util.PopupMetrics;
import com.bytedance.ies.bullet.service.popup.ui.PopupConfig;
import com.bytedance.ies.bullet.service.popup.ui.dialog.PopupStyle;

import kotlin.Metadata;

@Metadata
public final class HorizontalSlideStyle
        extends PopupStyle {
    @Override
    public ObjectAnimator createShowAnimator() {
        // The offset is the screen width from getScreenSize converted with dpToPx. Because the
        // value is positive, the view starts shifted right and moves left into place.
        return ObjectAnimator.ofFloat(fragment.getPopupView(), "translationX",
                new float[] {PopupMetrics.dpToPx(PopupMetrics.getScreenSize(fragment.getPopupContext()).width, fragment.getPopupContext()), 0}
        );
    }

    @Override
    public ObjectAnimator createHideAnimator() {
        return ObjectAnimator.ofFloat(fragment.getPopupView(), "translationX",
                new float[] {0, PopupMetrics.dpToPx(PopupMetrics.getScreenSize(fragment.getPopupContext()).width, fragment.getPopupContext())}
        );
    }

    @Override
    public int getBackgroundResId() {
        return 2131231416;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int[] getCornerRadii() {
        int cornerDp = fragment.getStyleConfig().cornerRadius;
        // With a radius of 8 the result is 8,8,8,8,0,0,0,0.
        return new int[]{cornerDp, cornerDp, cornerDp, cornerDp, 0, 0, 0, 0};
    }

    public HorizontalSlideStyle(PopupConfig config) {
        super(config);
    }
}
