/*
 * A Lottie animation view that, when built, points image assets at the "images" folder and
 * registers a listener that sets the view's layer type back to none whenever playback ends or is
 * cancelled. All three constructors run this same setup after the superclass constructor.
 * Detaching from the window cancels any running animation. Each method first calls
 * PatchProxy.proxy with its own id, and when the result reports isSupported, the method returns
 * without running its body.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AnimationImageView extends LottieAnimationView {
    public static ChangeQuickRedirect quickRedirect;

    private void setImageFolder(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 3415).isSupported) {
            return;
        }
        setImageAssetsFolder(str);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3414).isSupported) {
            return;
        }
        setImageFolder("images");
        // Reset the layer type once the animation stops
        addAnimatorListener(new AnimatorListenerAdapter() {
            // The listener has its own redirect slot, separate from the outer view's, and passes
            // itself rather than the view as the proxy target.
            public static ChangeQuickRedirect quickRedirect;

            public final void onAnimationCancel(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 3412).isSupported) {
                    return;
                }
                super.onAnimationCancel(animator);
                // setLayerType resolves to the enclosing view, so the view drops its layer, not
                // the listener.
                setLayerType(View.LAYER_TYPE_NONE, null);
            }

            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 3413).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
    }

    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3416).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // The superclass detach runs first, and then playback is stopped for a view that is no
        // longer attached.
        cancelAnimation();
    }

    public AnimationImageView(Context context) {
        super(context);
        initView();
    }

    public AnimationImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public AnimationImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }
}
