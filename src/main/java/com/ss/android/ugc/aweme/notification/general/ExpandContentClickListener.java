/*
 * Expands a truncated notice text back to its full content with a short height animation. On click
 * it removes itself from the view, so a second tap cannot restart the expansion. It then animates
 * the layout height from the current layout height to the stored height over 100 ms. The full
 * string is swapped in when the animation starts, and the height goes back to wrap-content when it
 * ends. GeneralNotificationHolder.collapseContent creates it with the height measured before
 * truncation and the original string.
 */
package com.ss.android.ugc.aweme.notification.general;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

import kotlin.Metadata;

@Metadata
public final class ExpandContentClickListener implements View.OnClickListener {
    /**
     * Redirect checked by each PatchProxy.proxy guard below; when the result isSupported, the
     * method returns before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DmtTextView textView;
    /**
     * Layout height of the full text, taken before it was shortened; this is the height the
     * animation grows to.
     */
    public final int height;
    public final String content;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34259).isSupported) {
            return;
        }
        // Clearing the listener first means taps during or after the animation do nothing more.
        this.textView.setOnClickListener(null);
        int targetHeight = this.height;
        Layout layout = this.textView.getLayout();
        // Without a layout there is no start height, so no animation runs, and the listener stays
        // cleared.
        if (layout != null) {
            int startHeight = layout.getHeight();
            final int viewHeight = targetHeight;
            final int startHeight1 = startHeight;
            Animation expandAnimation = new Animation() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void applyTransformation(float f, Transformation transformation) {
                    if (PatchProxy.proxy(new Object[]{new Float(f), transformation}, this, changeQuickRedirect, false, 34258).isSupported) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = ExpandContentClickListener.this.textView.getLayoutParams();
                    // Linear interpolation: with a start of 60, a target of 180 and f = 0.5, the
                    // height becomes 60 + 120 × 0.5 = 120 pixels.
                    int begin = viewHeight - startHeight1;
                    layoutParams.height = (int) (startHeight1 + begin * f);
                    ExpandContentClickListener.this.textView.requestLayout();
                }

                {
                    setDuration(100);
                    setFillAfter(true);
                }
            };
            expandAnimation.setAnimationListener(new Animation.AnimationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34257).isSupported) {
                        return;
                    }
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so after the animation the view
                    // sizes to its text instead of keeping the last fixed pixel height.
                    ExpandContentClickListener.this.textView.getLayoutParams().height = -2;
                    ExpandContentClickListener.this.textView.requestLayout();
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34256).isSupported) {
                        return;
                    }
                    // The full text goes in as soon as the height starts growing, so the added
                    // lines are revealed as the view expands.
                    ExpandContentClickListener.this.textView.setText(ExpandContentClickListener.this.content);
                }
            });
            this.textView.startAnimation(expandAnimation);
        }
    }

    public ExpandContentClickListener(DmtTextView dmtTextView, int i, String str) {
        this.textView = dmtTextView;
        this.height = i;
        this.content = str;
    }
}
