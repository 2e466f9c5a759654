/*
 * Animator listener for RedPacketAnimator.animateVerticalSlide. At the start it makes one view
 * visible; at the end it runs an optional callback.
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
public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    public final Function0<Unit> onEnd;
    public final View showView;

    public ShowOnStartListener(View view, Function0<Unit> function0) {
        this.showView = view;
        this.onEnd = function0;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 25768).isSupported) {
            return;
        }
        // This runs in both directions of the slide, so the view is made visible even while the
        // sliding panel moves out.
        this.showView.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 25769).isSupported) {
            return;
        }
        Function0<Unit> function0 = this.onEnd;
        // The callback may be null, for example when animateVerticalSlide$default drops it; the
        // end then does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
