/*
 * Animator listener for RedPacketAnimator.animateCollapseToCenter. When the collapse starts, it
 * hides an optional view. When the collapse ends, it runs the callback and then hides both the
 * shrunken card and the background behind it.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class HideOnEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    public final View backgroundView;
    public final View cardView;
    public final Function0<Unit> onEnd;
    public final View startHiddenView;

    public HideOnEndListener(View view, Function0<Unit> function0, View view2, View view3) {
        this.startHiddenView = view;
        this.onEnd = function0;
        this.cardView = view2;
        this.backgroundView = view3;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 25765).isSupported) {
            return;
        }
        View view = this.startHiddenView;
        // With a null start view nothing is hidden at the start; the end steps still run as usual.
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 25766).isSupported) {
            return;
        }
        // The callback runs first, while the card and background are still visible. The card is
        // then left hidden at the 0.25 scale the collapse ended on.
        this.onEnd.invoke();
        this.cardView.setVisibility(View.GONE);
        this.backgroundView.setVisibility(View.GONE);
    }
}
