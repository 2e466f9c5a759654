/*
 * Centered popup style that fades the popup view's alpha in from 0 to 1 and out from 1 to 0, with
 * all eight radius entries rounded. adjustPosition can re-anchor the container to bottom-center
 * and enlarge the offset before handing off to the base implementation.
 */
package com.bytedance.ies.bullet.service.popup.ui.dialog.animation;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.ies.bullet.service.popup.ui.PopupConfig;
import com.ss.android.ugc.sicily.R;
import com.bytedance.ies.bullet.service.popup.ui.dialog.PopupStyle;

import kotlin.Metadata;

@Metadata
public final class FadeStyle
        extends PopupStyle {
    @Override
    public ObjectAnimator createShowAnimator() {
        return ObjectAnimator.ofFloat(fragment.getPopupView(), "alpha", new float[] {0, 1});
    }

    @Override
    public ObjectAnimator createHideAnimator() {
        return ObjectAnimator.ofFloat(fragment.getPopupView(), "alpha", new float[] {1, 0});
    }

    @Override
    public int[] getCornerRadii() {
        int cornerDp = fragment.getStyleConfig().cornerRadius;
        return new int[] {cornerDp, cornerDp, cornerDp, cornerDp, cornerDp, cornerDp, cornerDp, cornerDp};
    }

    @Override
    public int getBackgroundResId() {
        return 2131231418;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void adjustPosition(boolean good, int offset, Integer contentHeight) {
        Dialog dialog = fragment.dialog;
        View view = dialog != null ? dialog.findViewById(android.R.id.content) : null;
        // With no dialog, or a content view that is not a FrameLayout, the base adjustPosition is
        // never called.
        if (view instanceof FrameLayout) {
            // This is the gap between the content frame's bottom and the popup view's bottom. For
            // example, 2000 and 1700 give 300.
            int measuredHeight = view.getBottom() - fragment.getPopupView().getBottom();
            ViewGroup.LayoutParams params = fragment.getPopupView().findViewById(R.id.fl_container).getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity =  (good) ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : getGravity();
            }
            super.adjustPosition(good, (good) ? offset + measuredHeight : offset, contentHeight);
        }
    }

    public FadeStyle(PopupConfig config) {
        super(config);
    }
}
