/*
 * Builds and drives a clickable Lottie animation cell for the emoji chooser. createView inflates
 * the view once and wires a click handler built with a 500 ms DebouncedClickListener; the handler
 * runs a press animation and then passes the view to listener.onActionViewClick. The press
 * animation scales the view to 0.93 and, when that ends, back to 1.0, each over 200 ms with the
 * same Bezier curve. Playback is a task posted to the animation view that loads the asset,
 * replaces its listeners and plays, then calls setAnimationProgress(1.0f) on end. createView must
 * run before any playback or progress call, since those use animationView.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.animation.Animator;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.utils.EmojiTouchFader;
import com.ss.android.ugc.aweme.emoji.utils.EmojiViewUtils;
import com.ss.android.ugc.aweme.shortvideo.config.animation.BezierInterpolator;
import com.ss.android.ugc.aweme.utils.DebouncedClickListener;

import kotlin.Metadata;

@Metadata
public final class EmojiLottieHolder extends EmojiChooseBaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public LottieAnimationView animationView;
    /**
     * When true, createView schedules the first playback 300 ms after inflating.
     */
    public final boolean animateOnCreate;
    public final EmojiInputListener listener;
    /**
     * Cached inflated root; once set, later createView calls skip all wiring and return it.
     */
    public View rootView;

    /**
     * These static methods let the anonymous listeners reach the holder's private members; each
     * one only passes the call through.
     */
    public static final LottieAnimationView getAnimationView(EmojiLottieHolder emojiLottieHolder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiLottieHolder}, null, patchRedirect, true, 5899);
        if (result.isSupported) {
            return (LottieAnimationView) result.result;
        }
        return emojiLottieHolder.animationView;
    }

    public static final void onItemClicked(EmojiLottieHolder emojiLottieHolder, View view) {
        if (PatchProxy.proxy(new Object[]{emojiLottieHolder, view}, null, patchRedirect, true, 5906).isSupported) {
            return;
        }
        emojiLottieHolder.handleClick(view);
    }

    public static final void restoreScale(EmojiLottieHolder emojiLottieHolder, View view) {
        if (PatchProxy.proxy(new Object[]{emojiLottieHolder, view}, null, patchRedirect, true, 5902).isSupported) {
            return;
        }
        emojiLottieHolder.scaleUp(view);
    }

    /**
     * A click starts only the shrink phase; the end listener in scaleDown chains the restore.
     */
    private final void handleClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5900).isSupported) {
            return;
        }
        scaleDown(view);
    }

    /**
     * Sets no listener of its own, so it relies on scaleDown having cleared the shared one first.
     */
    private final void scaleUp(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5898).isSupported) {
            return;
        }
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(new BezierInterpolator(new PointF(0.32f, 0.94f), new PointF(0.6f, 1.0f))).start();
    }

    /**
     * Returns the same root on every call, even for a different parent, because inflation runs
     * only while rootView is null; attachToRoot is false, so the caller must add the view.
     */
    @Override
    public View createView(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 5904);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The view is inflated once and reused afterwards
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(2131493100, viewGroup, false);
            View view = this.rootView;
            this.animationView = (LottieAnimationView) view.findViewById(2131296977);
            EmojiViewUtils.INSTANCE.setContentDescription(this.animationView, this.animationView.getContext().getResources().getString(2131755780));
            this.animationView.setOnClickListener(new DebouncedClickListener(500L) {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 5890).isSupported) {
                        return;
                    }
                    // The press animation starts before the listener is called and does not wait
                    // for it.
                    EmojiLottieHolder.onItemClicked(EmojiLottieHolder.this, clickedView);
                    EmojiLottieHolder.this.listener.onActionViewClick(clickedView);
                }
            });
            if (this.animateOnCreate) {
                playAnimationDelayed(true);
            }
            EmojiTouchFader.setTouchFade(this.animationView, 0.75f);
        }
        return this.rootView;
    }

    /**
     * Runs only while idle, so a playing animation is never cut short; it sets the progress first
     * and then the asset.
     */
    public final void setAnimationProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, patchRedirect, false, 5897).isSupported) {
            return;
        }
        if (!this.animationView.isAnimating()) {
            this.animationView.setProgress(progress);
            this.animationView.setAnimation("im_liteMsgHeavyAnim.json");
        }
    }

    /**
     * true posts the task with a 300 ms delay and false posts it with no delay; either way it runs
     * later through the view's message queue, not inline.
     */
    public final void playAnimationDelayed(boolean delayed) {
        if (PatchProxy.proxy(new Object[]{new Byte(delayed ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5901).isSupported) {
            return;
        }
        Runnable playTask = new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5895).isSupported) {
                    return;
                }
                EmojiLottieHolder.getAnimationView(EmojiLottieHolder.this).setAnimation("im_liteMsgHeavyAnim.json");
                // Old listeners are cleared before one is added, so repeated plays do not stack
                // end callbacks that would each call setAnimationProgress.
                EmojiLottieHolder.getAnimationView(EmojiLottieHolder.this).removeAllAnimatorListeners();
                EmojiLottieHolder.getAnimationView(EmojiLottieHolder.this).addAnimatorListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 5891).isSupported) {
                            return;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 5893).isSupported) {
                            return;
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 5892).isSupported) {
                            return;
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 5894).isSupported) {
                            return;
                        }
                        EmojiLottieHolder.this.setAnimationProgress(1.0f);
                    }
                });
                EmojiLottieHolder.getAnimationView(EmojiLottieHolder.this).playAnimation();
            }
        };
        if (delayed) {
            this.animationView.postDelayed(playTask, 300L);
        } else {
            this.animationView.post(playTask);
        }
    }

    private final void scaleDown(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5905).isSupported) {
            return;
        }
        ViewPropertyAnimator scaleY = view.animate().scaleX(0.93f).scaleY(0.93f);
        scaleY.setDuration(200L).setInterpolator(new BezierInterpolator(new PointF(0.32f, 0.94f), new PointF(0.6f, 1.0f))).setListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 5896).isSupported) {
                    return;
                }
                // view.animate() returns the view's single animator, which keeps its listener
                // between animations. Clearing it here stops scaleUp's end from firing this
                // listener again and restarting the restore each time.
                scaleY.setListener(null);
                EmojiLottieHolder.restoreScale(EmojiLottieHolder.this, view);
            }
        }).start();
    }

    /**
     * Neither argument is null-checked; the listener is called on every click.
     */
    public EmojiLottieHolder(EmojiInputListener emojiInputListener, boolean z) {
        this.listener = emojiInputListener;
        this.animateOnCreate = z;
    }
}
