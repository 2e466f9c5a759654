/*
 * Chains a second step after an animation. When the animator it listens to ends, it plays the two
 * stored scale animators together and makes one view visible.
 * RedPacketAnimator.animateDetailReveal uses it to settle a view from 1.02 back to 1.0 after the
 * grow, and to show the view it hid before the grow started.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PairPlayListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    public final View hiddenView;
    public final ObjectAnimator scaleXAnimator;
    public final ObjectAnimator scaleYAnimator;

    public PairPlayListener(ObjectAnimator objectAnimator, ObjectAnimator objectAnimator2, View view) {
        this.scaleXAnimator = objectAnimator;
        this.scaleYAnimator = objectAnimator2;
        this.hiddenView = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 25764).isSupported) {
            return;
        }
        super.onAnimationEnd(animator);
        // A new AnimatorSet is built on each end event, so if the listener fires again the same
        // two stored animators are started again.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(this.scaleXAnimator, this.scaleYAnimator);
        animatorSet.start();
        this.hiddenView.setVisibility(View.VISIBLE);
    }
}
