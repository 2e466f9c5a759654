/*
 * Scales the popup's bubble from 0 to 1 on show and from 1 to 0 on hide, around a pivot on the
 * side given by gravity. Each show or hide cancels the previous AnimatorSet and builds a fresh
 * one. It then computes the pivot and runs the two scale animators together. When a hide finishes,
 * the bubble is set GONE and the host popup is dismissed before the caller's callback runs.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ScaleAnimatorController implements BubbleAnimation {
    public static ChangeQuickRedirect redirect;
    /**
     * Null after cancelAnimation; resetAnimatorSet creates a new set for the next show or hide.
     */
    public AnimatorSet animatorSet;
    public final long hideDuration;
    public final PopupHost host;
    public final boolean overshoot;
    /**
     * The pivot keeps its previous values, starting at 0, whenever a gravity other than 3, 5, 48
     * or 80 is passed.
     */
    public int pivotX;
    public int pivotY;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public final long showDuration;

    private final void resetAnimatorSet() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 71018).isSupported) {
            return;
        }
        // If there is no set, a new one is created. An existing set is cancelled and replaced.
        if (this.animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            return;
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            // Listeners are removed before cancel because AnimatorSet.cancel delivers
            // onAnimationEnd to them. That would let an interrupted hide set the view GONE and
            // dismiss the host.
            animatorSet.removeAllListeners();
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        this.animatorSet = new AnimatorSet();
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.BubbleAnimation
    public void cancelAnimation() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 71016).isSupported) {
            return;
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        // A later animateShow or animateHide recreates the set through resetAnimatorSet.
        this.animatorSet = null;
    }

    private final void preparePivot(View view, int gravity) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(gravity)}, this, redirect, false, 71013).isSupported) {
            return;
        }
        // The reset comes first so the new run's animators and listener go into a set that holds
        // nothing from an earlier run.
        resetAnimatorSet();
        computePivot(view, gravity);
    }

    private final void computePivot(View view, int gravity) {
        // A view that is not a BubbleLayout returns here, leaving its pivot untouched.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(gravity)}, this, redirect, false, 71015).isSupported || !(view instanceof BubbleLayout)) {
            return;
        }
        BubbleLayout bubbleLayout = (BubbleLayout) view;
        // gravity: 3 left, 5 right, 48 top, 80 bottom
        if (gravity == 3) {
            this.pivotX = (int) (bubbleLayout.getX() + bubbleLayout.getMeasuredWidth());
            this.pivotY = (int) (bubbleLayout.getY() + bubbleLayout.getBubbleOffset());
        } else if (gravity == 5) {
            this.pivotX = (int) bubbleLayout.getX();
            this.pivotY = (int) (bubbleLayout.getY() + bubbleLayout.getBubbleOffset());
        } else if (gravity == 48) {
            this.pivotX = (int) (bubbleLayout.getX() + bubbleLayout.getBubbleOffset());
            this.pivotY = (int) (bubbleLayout.getY() + bubbleLayout.getMeasuredHeight());
        } else if (gravity == 80) {
            this.pivotX = (int) (bubbleLayout.getX() + bubbleLayout.getBubbleOffset());
            this.pivotY = (int) bubbleLayout.getY();
        }
        // With an unmatched gravity, the pivot from the previous call is applied again.
        bubbleLayout.setPivotY(this.pivotY);
        bubbleLayout.setPivotX(this.pivotX);
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.BubbleAnimation
    public void animateHide(View target, int gravity, BubbleAnimation.AnimationCallback animationCallback) {
        if (PatchProxy.proxy(new Object[]{target, Integer.valueOf(gravity), animationCallback}, this, redirect, false, 71012).isSupported) {
            return;
        }
        preparePivot(target, gravity);
        runScaleAnimation(target, false, animationCallback);
    }

    private final void runScaleAnimation(final View view, final boolean show, final BubbleAnimation.AnimationCallback animationCallback) {
        AnimatorSet.Builder play;
        AnimatorSet animatorSet3;
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(show ? (byte) 1 : (byte) 0), animationCallback}, this, redirect, false, 71014).isSupported) {
            return;
        }
        // Show grows from 0 to full size and hide shrinks to 0, on both axes.
        this.scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f);
        this.scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f);
        AnimatorSet animatorSet4 = this.animatorSet;
        // play(...).with(...) starts the X and Y scale animators together.
        if (!(animatorSet4 == null || (play = animatorSet4.play(this.scaleXAnimator)) == null)) {
            play.with(this.scaleYAnimator);
        }
        AnimatorSet animatorSet5 = this.animatorSet;
        if (animatorSet5 != null) {
            // With the scheduler's defaults, a show lasts 800 ms and a hide 200 ms.
            animatorSet5.setDuration(show ? this.showDuration : this.hideDuration);
        }
        if (this.overshoot && (animatorSet3 = this.animatorSet) != null) {
            // When overshoot is enabled, the interpolator is applied to hides as well as shows.
            animatorSet3.setInterpolator(new OvershootInterpolator(1.0f));
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect redirect;

                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 71010).isSupported) {
                        return;
                    }
                    super.onAnimationStart(animation);
                    // Setting the view VISIBLE at start undoes the GONE left by an earlier hide.
                    if (show) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 71011).isSupported) {
                        return;
                    }
                    if (!show) {
                        // The view is hidden before the host is dismissed, and the callback runs
                        // only after that dismiss.
                        view.setVisibility(View.GONE);
                        ScaleAnimatorController.this.host.dismiss();
                    }
                    if (animationCallback != null) {
                        animationCallback.onAnimationEnd();
                    }
                }
            });
        }
        AnimatorSet animatorSet6 = this.animatorSet;
        if (animatorSet6 != null) {
            // A cancelled run never reaches the listener above, because its listeners were removed
            // before the cancel.
            animatorSet6.start();
        }
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.BubbleAnimation
    public void animateShow(View target, int gravity, BubbleAnimation.AnimationCallback animationCallback) {
        if (PatchProxy.proxy(new Object[]{target, Integer.valueOf(gravity), animationCallback}, this, redirect, false, 71017).isSupported) {
            return;
        }
        preparePivot(target, gravity);
        runScaleAnimation(target, true, animationCallback);
    }

    public ScaleAnimatorController(boolean overshoot, long showDuration, long hideDuration, PopupHost host) {
        this.overshoot = overshoot;
        this.showDuration = showDuration;
        this.hideDuration = hideDuration;
        this.host = host;
    }
}
