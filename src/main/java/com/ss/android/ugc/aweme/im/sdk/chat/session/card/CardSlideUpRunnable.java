/*
 * Slides a view up into its resting place and is posted by ContactCardHolder.refreshSession on the
 * card view. run first pushes the view down by its own height. It then animates the offset back to
 * zero over 320 ms and hands the view to ViewUtils.show as the animation starts. Every refresh
 * posts a fresh instance, so the slide replays each time.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.session.card;

import android.animation.Animator;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;

import kotlin.Metadata;

@Metadata
public final class CardSlideUpRunnable implements Runnable {
    /**
     * Hook read by each PatchProxy.proxy call here; when the proxy reports the call as supported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final View view;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13616).isSupported) {
            View target = this.view;
            // Example: a 240 px tall card starts 240 px below where it rests and rises to 0. At
            // height 0 the card does not visibly move.
            target.setTranslationY((float) this.view.getHeight());
            // The listener sits on the view's single ViewPropertyAnimator, so fadeOut's listener
            // later replaces this one.
            this.view.animate().translationY(0.0f).setDuration(320).setListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onAnimationStart(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 13615).isSupported) {
                        return;
                    }
                    ViewUtils.show(CardSlideUpRunnable.this.view);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        }
    }

    public CardSlideUpRunnable(View view) {
        this.view = view;
    }
}
