/*
 * Animates a view in and out as a PlaybackObservable. addListener(PlaybackListener) slides the
 * view up from its measured height while fading it in, and removeListener slides it down while
 * fading it out. Both methods start animations rather than register anything. The listener passed
 * in and the single callback stored by the other addListener get onPause when a show starts and
 * onResume when it ends. They get onStop when a hide starts and onStart when it ends. The callback
 * alone also gets onProgress or onSeek on every frame. A hide first drops any posted or running
 * show.
 */
package com.ss.android.ugc.tools.view.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener;
import com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener.NoOpPlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackObservable;
import com.ss.android.ugc.tools.view.interpolator.SmoothInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class ViewAnimator extends NoOpPlaybackListener implements PlaybackObservable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * The single extended callback, replaced by each addListener(ExtendedPlaybackListener) call;
     * when null, nothing is notified through it.
     */
    public ExtendedPlaybackListener callback;
    public final View view;
    /**
     * Durations in milliseconds, passed to ValueAnimator.setDuration.
     */
    public final long showDuration;
    public final long hideDuration;
    /**
     * Most recently posted show; removeListener removes it from the view's queue, so a show that
     * has not started never runs.
     */
    private Runnable pendingShow;
    /**
     * Most recent show animation; removeListener strips its listeners before cancelling so the
     * cancel does not report the show as finished.
     */
    private ValueAnimator showAnimator;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void addListener(PlaybackListener playbackListener) {
        if (PatchProxy.proxy(new Object[]{playbackListener}, this, changeQuickRedirect, false, 71640).isSupported) {
            return;
        }
        ExtendedPlaybackListener extendedPlaybackListener = this.callback;
        if (extendedPlaybackListener != null) {
            // The callback hears of the show at once, while the passed listener hears only when
            // the posted runnable runs.
            extendedPlaybackListener.onPause();
        }
        // Alpha 0 keeps the view invisible until the posted runnable begins the slide, so it does
        // not appear at its final position first.
        this.view.setAlpha(0.0f);
        View view = this.view;
        // Posting defers the start until queued work such as layout has run; if the view still has
        // no measured height then, it only fades in without sliding.
        view.post(pendingShow = new Runnable(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71639).isSupported) {
                    return;
                }

                if (playbackListener != null) {
                    playbackListener.onPause();
                }
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                showAnimator = valueAnimator;
                valueAnimator.setDuration(showDuration);
                valueAnimator.setInterpolator(new SmoothInterpolator());
                // The height is read once per show; later size changes do not affect a running
                // animation.
                int measuredHeight = view.getMeasuredHeight();
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 71637).isSupported) {
                            return;
                        }
                        float animatedFraction = valueAnimator.getAnimatedFraction();
                        ExtendedPlaybackListener extendedPlaybackListener = callback;
                        if (extendedPlaybackListener != null) {
                            extendedPlaybackListener.onProgress(animatedFraction, 0, measuredHeight);
                        }
                        // Slide up from the view's own height to its resting position
                        view.setTranslationY(measuredHeight + (0 - measuredHeight) * animatedFraction);
                        // Example: with height 300 and fraction 0.5, translationY is 150 and alpha
                        // is 0.5; at fraction 1 both reach their resting values.
                        view.setAlpha(animatedFraction);
                    }
                });

                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 71638).isSupported)
               return;

                        ExtendedPlaybackListener extendedPlaybackListener = callback;
                        if (extendedPlaybackListener != null) {
                            // The callback is told first, then the listener passed to this call.
                            extendedPlaybackListener.onResume();
                        }
                        if (playbackListener != null) {
                            playbackListener.onResume();
                        }

                    }
                    });

                valueAnimator.start();
            }
        });
    }

    @Override
    public void removeListener(PlaybackListener playbackListener) {
        if (PatchProxy.proxy(new Object[]{playbackListener}, this, changeQuickRedirect, false, 71641).isSupported) {
            return;
        }
        this.view.removeCallbacks(this.pendingShow);
        if (this.showAnimator != null) {
            // Cancelling a ValueAnimator also fires onAnimationEnd, which without this removal
            // would report onResume for a show that was cut off.
            this.showAnimator.removeAllListeners();
            this.showAnimator.cancel();
        }

        ExtendedPlaybackListener extendedPlaybackListener = this.callback;
        if (extendedPlaybackListener != null) {
            // The start of the hide is reported to both listeners before any frame runs.
            extendedPlaybackListener.onStop();
        }
        if (playbackListener != null) {
            playbackListener.onStop();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // No interpolator is set, so the ValueAnimator default easing applies instead of
        // SmoothInterpolator.
        valueAnimator.setDuration(this.hideDuration);
        // The formulas below ignore the view's current values, so a show cut off midway snaps to
        // translation 0 and alpha 1 on the first hide frame.
        int measuredHeight = this.view.getMeasuredHeight();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 71635).isSupported) {
                    return;
                }

                float animatedFraction = valueAnimator.getAnimatedFraction();
                ExtendedPlaybackListener extendedPlaybackListener = callback;
                if (extendedPlaybackListener != null) {
                    extendedPlaybackListener.onSeek(animatedFraction, 0, measuredHeight);
                }
                // Slide down by the view's height while fading out
                view.setTranslationY((measuredHeight + 0) * animatedFraction);
                // Example: with height 300 and fraction 0.25, translationY is 75 and alpha is
                // 0.75.
                view.setAlpha(1 - animatedFraction);
            }
        });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 71636).isSupported) {
                        return;
                    }

                    ExtendedPlaybackListener extendedPlaybackListener = callback;
                    if (extendedPlaybackListener != null) {
                        // The end of the hide is reported as onStart, which the controller's
                        // listener treats as hidden.
                        extendedPlaybackListener.onStart();
                    }
                    if (playbackListener != null) {
                        playbackListener.onStart();
                    }
                }
            });
            valueAnimator.start();
    }


    @Override
    public void addListener(ExtendedPlaybackListener extendedPlaybackListener) {
        if (PatchProxy.proxy(new Object[]{extendedPlaybackListener}, this, changeQuickRedirect, false, 71642).isSupported) {
            return;
        }
        // Only one callback is kept; a new one replaces the previous.
        this.callback = extendedPlaybackListener;
    }


    public ViewAnimator(View view,
             long showDuration, long hideDuration) {
        this.view = view;
        this.showDuration = showDuration;
        this.hideDuration = hideDuration;
    }

    public ViewAnimator(View view, long showDuration, long hideDuration, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge. Bit 2 sets showDuration to 200 ms, and bit 4 sets
        // hideDuration to 200 ms. For example, mask 6 gives 200 ms for both, whatever durations
        // were passed.
        this(view, (mask & 2) != 0 ? 200L : showDuration, (mask & 4) != 0 ? 200L : hideDuration);
    }
}
