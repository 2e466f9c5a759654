/*
 * Wraps a lazily inflated LottieAnimationView that plays one-shot animations, either from the
 * bundled "im_liteMsgHeavyAnim.json" asset or from a composition passed in. Each play method first
 * removes every animator listener and then adds one that, when the animation ends, parks the view
 * at progress 1 through the matching progress setter. Those setters change progress only while the
 * view is idle, so they never jump a running animation. Setting the panel to GONE cancels any
 * animation in progress. bindView sets a repeat count of 0 and the "images" asset folder, so each
 * play runs once.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewStub;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.exview.ExPanel;
import com.ss.android.ugc.aweme.R;

public class LottieStubHolder extends ExPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the stub is inflated and bindView runs.
     */
    public LottieAnimationView animationView;

    public LottieStubHolder(ViewStub viewStub) {
        super(viewStub);
    }

    @Override
    public void setVisibility(int i) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(i)}, this, changeQuickRedirect, false, 30506).isSupported) {
            return;
        }
        super.setVisibility(i);
        // The null check covers visibility changes made before inflation.
        if (animationView != null && i == View.GONE) {
            animationView.cancelAnimation();
        }
    }

    public void playAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30505).isSupported) {
            return;
        }
        inflate();
        // The asset is reloaded on every call.
        animationView.setAnimation("im_liteMsgHeavyAnim.json");
        // Clearing the old listeners keeps end callbacks from piling up across repeated plays.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[] {animation}, this, changeQuickRedirect, false, 30501).isSupported) {
                    return;
                }
                // Freezes the view on the last frame once playback finishes.
                setAnimationProgress(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animationView.playAnimation();
    }

    public void setAnimationProgress(float f) {
        if (PatchProxy.proxy(new Object[] {Float.valueOf(f)}, this, changeQuickRedirect, false, 30503).isSupported) {
            return;
        }
        inflate();
        // Progress is applied only when idle, so a running animation is not disturbed.
        if (!animationView.isAnimating()) {
            // The progress is set before the asset is reloaded.
            animationView.setProgress(f);
            animationView.setAnimation("im_liteMsgHeavyAnim.json");
        }
    }

    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 30507).isSupported) {
            return;
        }
        animationView = view.findViewById(R.id.animationview);
        // Repeat count 0 plays the animation exactly once.
        animationView.setRepeatCount(0);
        // Images referenced by the animation are looked up in the "images" assets folder.
        animationView.setImageAssetsFolder("images");
    }

    public void playComposition(LottieComposition composition) {
        if (PatchProxy.proxy(new Object[] {composition}, this, changeQuickRedirect, false, 30504).isSupported) {
            return;
        }
        inflate();
        // Reference comparison: passing the same composition object again keeps it loaded and
        // skips the cancel.
        if (animationView.getComposition() != composition) {
            animationView.cancelAnimation();
            animationView.setComposition(composition);
        }
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[] {animation}, this, changeQuickRedirect, false, 30502).isSupported) {
                    return;
                }
                // Uses the captured composition so the final frame is shown for the animation that
                // just ended.
                setCompositionProgress(composition, 1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }

    public void setCompositionProgress(LottieComposition composition, float progress) {
        if (PatchProxy.proxy(new Object[] {composition, Float.valueOf(progress)}, this, changeQuickRedirect, false, 30508).isSupported) {
            return;
        }
        inflate();
        if (!animationView.isAnimating()) {
            // Switching to a different composition cancels playback, then sets the progress and
            // the new composition.
            if (animationView.getComposition() != composition) {
                animationView.cancelAnimation();
                animationView.setProgress(progress);
                animationView.setComposition(composition);
            }
            // Setting 0 first makes the final call a move from 0 to progress, even when the view
            // already sits at that progress.
            animationView.setProgress(0);
            animationView.setProgress(progress);
        }
    }
}
