/*
 * Plays Lottie animations with a fixed setup applied by every constructor: image assets are read
 * from the "images" folder, and a listener resets the layer type to none when an animation ends or
 * is cancelled. Detaching from the window cancels the current animation, so it does not keep
 * running after the view leaves the screen.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LottieImageView extends LottieAnimationView {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Runs at the end of each constructor, after super has finished, so the folder and listener
     * are in place before any composition is set.
     */
    private void initAnimation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48760).isSupported) {
            return;
        }
        // Image assets that a composition refers to are looked up under this assets folder.
        setImageFolder("images");
        // Drop the layer type once the animation stops.
        addAnimatorListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onAnimationCancel(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 48758).isSupported) {
                    return;
                }
                super.onAnimationCancel(animator);
                // Resets to LAYER_TYPE_NONE no matter which layer type was set before the
                // animation; code that wants to keep a hardware layer must set it again.
                LottieImageView.this.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 48759).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                LottieImageView.this.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
    }

    public LottieImageView(Context context) {
        super(context);
        initAnimation();
    }

    public LottieImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAnimation();
    }

    public LottieImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initAnimation();
    }

    private void setImageFolder(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 48761).isSupported) {
            return;
        }
        setImageAssetsFolder(str);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48762).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Cancelled after super so the base class's own detach handling runs first.
        cancelAnimation();
    }
}
