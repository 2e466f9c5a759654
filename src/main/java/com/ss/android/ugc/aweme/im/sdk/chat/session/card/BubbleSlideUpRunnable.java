/*
 * Slides a view up into its resting place and is posted by ContactBubbleHolder on the bubble view
 * after render adds it. run first pushes the view down by its own height. It then animates the
 * offset back to zero over 320 ms and hands the view to ViewUtils.show as the animation starts.
 * Posting means run executes after the current message, not inside render.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.session.card;

import android.animation.Animator;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;

import kotlin.Metadata;

@Metadata
public final class BubbleSlideUpRunnable implements Runnable {
    /**
     * Hook read by each PatchProxy.proxy call here; when the proxy reports the call as supported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final View view;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13629).isSupported) {
            View target = this.view;
            // Example: a 180 px tall view starts 180 px below where it rests and glides up to 0.
            // If the view has not been laid out yet, the height is 0 and nothing visibly moves.
            target.setTranslationY((float) this.view.getHeight());
            // The listener sits on the view's single ViewPropertyAnimator, so a later fadeOut that
            // sets its own listener replaces this one.
            this.view.animate().translationY(0.0f).setDuration(320).setListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onAnimationStart(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 13628).isSupported) {
                        return;
                    }
                    ViewUtils.show(BubbleSlideUpRunnable.this.view);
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

    public BubbleSlideUpRunnable(View view) {
        this.view = view;
    }
}
