/*
 * Fades a view in or out by animating its alpha over 300 ms and sets its visibility to match when
 * the animation ends. Each method starts the animator itself and returns it so the caller can
 * cancel or chain it. Only the end event reaches the caller's optional listener. A null view, or
 * in fade-out a view that is already GONE, returns null with no animation and no callback.
 */
package com.ss.android.ugc.aweme.editSticker.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FadeAnimator {
    /**
     * Hotfix hook: when PatchProxy reports isSupported, a method returns the patched result and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ObjectAnimator fadeIn(final View view, final Animator.AnimatorListener animatorListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, animatorListener}, null, changeQuickRedirect, true, 5691);
        if (proxy.isSupported) {
            return (ObjectAnimator) proxy.result;
        }
        if (view == null) {
            return null;
        }
        // The view is made visible first so the ramp from alpha 0 can be seen; it starts at 0 even
        // if the view was already opaque.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        alphaAnimator.setDuration(300);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 5686).isSupported) {
                    return;
                }
                // Android also calls onAnimationEnd after a cancel, so the view ends visible and
                // the caller is notified either way.
                view.setVisibility(View.VISIBLE);
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animator);
                }
                super.onAnimationEnd(animator);
            }
        });
        alphaAnimator.start();
        return alphaAnimator;
    }

    public static ObjectAnimator fadeOut(final View view, final Animator.AnimatorListener animatorListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, animatorListener}, null, changeQuickRedirect, true, 5690);
        if (proxy.isSupported) {
            return (ObjectAnimator) proxy.result;
        }
        if (view == null) {
            return null;
        }
        // An INVISIBLE view still animates and ends GONE; only an already GONE view is skipped.
        if (view.getVisibility() != View.GONE) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.0f});
            alphaAnimator.setDuration(300);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 5687).isSupported) {
                        return;
                    }
                    // GONE rather than INVISIBLE, so the faded view stops taking layout space,
                    // also after a cancel.
                    view.setVisibility(View.GONE);
                    if (animatorListener != null) {
                        animatorListener.onAnimationEnd(animator);
                    }
                    super.onAnimationEnd(animator);
                }
            });
            alphaAnimator.start();
            return alphaAnimator;
        }
        return null;
    }
}
