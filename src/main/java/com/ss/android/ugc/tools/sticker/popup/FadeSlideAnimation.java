/*
 * Runs a popup view's show and hide transitions as a fade combined with a 15 dp vertical slide.
 * animateShow and animateHide both first replace the AnimatorSet through restartAnimator and
 * prepareAnimatorSet. animate then builds the alpha and translationY animators, plays them
 * together for the show or hide duration, attaches a fresh AnimateListener and starts the set.
 * When a hide ends, that listener sets the view GONE, dismisses the host unless the context is a
 * finishing FragmentActivity, and then reports to the caller's callback. cancelAnimation detaches
 * and cancels the current set and leaves the field null.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class FadeSlideAnimation implements BubbleAnimation {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The current run's set, null before the first animation and after cancelAnimation.
     */
    public AnimatorSet animatorSet;
    public ObjectAnimator alphaAnimator;
    public final Context context;
    public final long hideDuration;
    public final PopupHost host;
    public final long showDuration;
    public ObjectAnimator translationAnimator;
    /**
     * Slide distance in pixels, set to 15 dp here and then re-signed in every animate call
     * according to the gravity.
     */
    public float offset;

    /**
     * j and j2 are the show and hide durations in milliseconds, applied per run to the whole set.
     */
    public FadeSlideAnimation(Context context, long j, long j2, PopupHost popupHost) {
        this.context = context;
        this.showDuration = j;
        this.hideDuration = j2;
        this.host = popupHost;
        this.offset = DisplayUtils.dpToPx(this.context, 15.0f);
    }

    @Override
    public void animateHide(View view, int i, BubbleAnimation.AnimationCallback animationCallback) {
        // When the PatchProxy result reports isSupported, no animation starts and the callback is
        // never called.
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), animationCallback}, this, quickRedirect, false, 70912).isSupported) {
            restartAnimator();
            animate(view, i, false, animationCallback);
        }
    }

    @Override
    public void animateShow(View view, int i, BubbleAnimation.AnimationCallback animationCallback) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), animationCallback}, this, quickRedirect, false, 70916).isSupported) {
            restartAnimator();
            animate(view, i, true, animationCallback);
        }
    }

    private final void restartAnimator() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70915).isSupported) {
            prepareAnimatorSet();
        }
    }

    /**
     * Creates a fresh set for each run. On an existing set, listeners are removed before cancel(). cancel()
     * fires onAnimationEnd, and the old listener would then hide the view and dismiss the host
     * partway through the new transition.
     */
    private final void prepareAnimatorSet() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70917).isSupported) {
            if (this.animatorSet == null) {
                this.animatorSet = new AnimatorSet();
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
            this.animatorSet = new AnimatorSet();
        }
    }

    private final void animate(View view, int i, boolean z, BubbleAnimation.AnimationCallback animationCallback) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0), animationCallback}, this, quickRedirect, false, 70913).isSupported) {
            float f;
            // A show fades alpha from 0 to 1 and a hide from 1 to 0; the start value uses z ^
            // true, so the two ends are always opposite.
            this.alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{z ^ true ? 1.0f : 0.0f, z ? 1.0f : 0.0f});
            float f2;
            // Gravity.BOTTOM slides in from above, everything else from below
            if (i != 80) {
                f2 = DisplayUtils.dpToPx(this.context, 15.0f);
            } else {
                f2 = -DisplayUtils.dpToPx(this.context, 15.0f);
            }
            this.offset = f2;
            // A show slides from offset to rest and a hide from rest to offset. For a hide with
            // gravity 80, offset is -15 dp, so translationY runs from 0 to -15 dp while alpha
            // drops, moving the view up as it fades.
            if (z) {
                f2 = this.offset;
            } else {
                f2 = 0.0f;
            }
            if (!z) {
                f = this.offset;
            } else {
                f = 0.0f;
            }
            this.translationAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{f2, f});
            AnimatorSet animatorSet = this.animatorSet;
            if (animatorSet != null) {
                // play().with() starts both animators together, so the fade and the slide share
                // one timeline.
                AnimatorSet.Builder play = animatorSet.play(this.alphaAnimator);
                if (play != null) {
                    play.with(this.translationAnimator);
                }
            }
            AnimatorSet animatorSet2 = this.animatorSet;
            if (animatorSet2 != null) {
                long j;
                if (z) {
                    j = this.showDuration;
                } else {
                    j = this.hideDuration;
                }
                // The set's duration overrides each child's, so both animators last showDuration
                // or hideDuration.
                animatorSet2.setDuration(j);
            }
            AnimatorSet animatorSet3 = this.animatorSet;
            if (animatorSet3 != null) {
                // A new listener per run captures this run's view, direction and callback;
                // prepareAnimatorSet removes it before any later run.
                animatorSet3.addListener(new AnimateListener(this, view, z, animationCallback));
            }
            AnimatorSet animatorSet4 = this.animatorSet;
            if (animatorSet4 != null) {
                animatorSet4.start();
            }
        }
    }

    @Override
    public void cancelAnimation() {
        // Listeners are removed first so that the cancel's end event neither hides, dismisses nor
        // invokes the callback; the null field then makes the next animateShow or animateHide
        // build a new set.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70914).isSupported) {
            AnimatorSet animatorSet = this.animatorSet;
            if (animatorSet != null) {
                animatorSet.removeAllListeners();
            }
            animatorSet = this.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            this.animatorSet = null;
        }
    }

    /**
     * Per-run listener that sets visibility around the transition and finishes it for the caller.
     */
    static final class AnimateListener extends AnimatorListenerAdapter {
        public static ChangeQuickRedirect quickRedirect;
        private final FadeSlideAnimation animation;
        private final View view;
        private final boolean show;
        private final BubbleAnimation.AnimationCallback callback;

        AnimateListener(FadeSlideAnimation animation, View view, boolean show, BubbleAnimation.AnimationCallback callback) {
            this.animation = animation;
            this.view = view;
            this.show = show;
            this.callback = callback;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // If the PatchProxy result reports isSupported, the super call and the visibility
            // change are both skipped.
            if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 70910).isSupported) {
                return;
            }
            super.onAnimationStart(animator);
            // A show sets VISIBLE at its start, so a view left GONE by an earlier hide appears as
            // the fade begins.
            if (this.show) {
                this.view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 70911).isSupported) {
                return;
            }
            // For a hide, GONE is set before the dismissal, so the view stays hidden even if
            // dismiss throws.
            if (!this.show) {
                this.view.setVisibility(View.GONE);
                // Any exception from isFinishing or dismiss is caught and dropped, so the callback
                // below still runs.
                try {
                    // Skip dismissing when the hosting activity is already finishing
                    if (this.animation.context instanceof FragmentActivity) {
                        if (!((FragmentActivity) this.animation.context).isFinishing()) {
                            PopupHost popupHost = this.animation.host;
                            if (popupHost != null) {
                                popupHost.dismiss();
                            }
                        }
                    } else {
                        PopupHost popupHost = this.animation.host;
                        if (popupHost != null) {
                            popupHost.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
            // The callback fires for shows and hides alike, after any dismissal, and is skipped
            // when null.
            BubbleAnimation.AnimationCallback animationCallback = this.callback;
            if (animationCallback != null) {
                animationCallback.onAnimationEnd();
            }
        }
    }
}
