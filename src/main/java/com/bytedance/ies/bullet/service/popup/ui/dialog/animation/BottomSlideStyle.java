/*
 * Bottom-centered popup style that slides the popup view up from below on show and back down on
 * hide. Only the first four of its eight corner-radius entries get the configured radius.
 */
package com.bytedance.ies.bullet.service.popup.ui.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.Gravity;

import com.bytedance.ies.bullet.service.popup.util.PopupMetrics;
import com.bytedance.ies.bullet.service.popup.ui.PopupConfig;
import com.bytedance.ies.bullet.service.popup.ui.dialog.PopupStyle;

import kotlin.Metadata;

@Metadata
public final class BottomSlideStyle
        extends PopupStyle {
    @Override
    public ObjectAnimator createShowAnimator() {
        // The start offset is the screen height from getScreenSize converted with dpToPx. The view
        // begins that far below its resting place and ends at translationY 0.
        return ObjectAnimator.ofFloat(fragment.getPopupView(), "translationY",
                new float[] {PopupMetrics.dpToPx(PopupMetrics.getScreenSize(fragment.getPopupContext()).height, fragment.getPopupContext()), 0}
        );
    }

    @Override
    public ObjectAnimator createHideAnimator() {
        return ObjectAnimator.ofFloat(fragment.getPopupView(), "translationY",
                new float[] {0, PopupMetrics.dpToPx(PopupMetrics.getScreenSize(fragment.getPopupContext()).height, fragment.getPopupContext())}
        );
    }

    @Override
    public int[] getCornerRadii() {
        int cornerDp = fragment.getStyleConfig().cornerRadius;
        // Eight values, two per corner. With a configured radius of 12 the result is
        // 12,12,12,12,0,0,0,0.
        return new int[] {cornerDp, cornerDp, cornerDp, cornerDp, 0, 0, 0, 0};
    }

    @Override
    public int getBackgroundResId() {
        return 2131231418;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    public BottomSlideStyle(PopupConfig config) {
        super(config);
    }
}
