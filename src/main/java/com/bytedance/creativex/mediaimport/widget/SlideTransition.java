/*
 * Slides a view horizontally by its measured width and reports the animation through playback
 * callbacks. addListener with a PlaybackListener posts a slide-in from one width off-screen to 0,
 * calling onPause first, onProgress on each frame and onResume at the end. removeListener runs a
 * slide-out at once, from 0 to one width off-screen, calling onStop, then onSeek on each frame,
 * then onStart. The ExtendedPlaybackListener kept by the other addListener gets these calls
 * alongside the passed listener, and fromRight picks the side.
 */
package com.bytedance.creativex.mediaimport.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackObservable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlideTransition extends ExtendedPlaybackListener.NoOpPlaybackListener implements PlaybackObservable {

    public static final Companion Companion = new Companion(null);
    public final long duration;
    public final boolean fromRight;
    public final Interpolator interpolator;
    /**
     * Only one is kept, and a second call replaces it. It is read at every callback, so a change
     * made mid-animation takes effect.
     */
    public ExtendedPlaybackListener listener;
    public final long reverseDuration;
    public final Interpolator reverseInterpolator;
    public final View view;

    @Override
    public void addListener(ExtendedPlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void addListener(PlaybackListener playbackListener) {
        // The work is posted to the view's queue, so it runs later on the view's thread; the
        // passed listener is called but never stored.
        view.post(new Runnable() {
            @Override
            public final void run() {
                ExtendedPlaybackListener extendedPlaybackListener = SlideTransition.this.listener;
                if (extendedPlaybackListener != null) {
                    extendedPlaybackListener.onPause();
                }
                if (playbackListener != null) {
                    playbackListener.onPause();
                }
                // Each call builds a new animator; without an interpolator, the ValueAnimator
                // default is kept.
                ValueAnimator animator = ValueAnimator.ofFloat((float) 0, (float) 1).setDuration(SlideTransition.this.duration);
                Interpolator interpolator = SlideTransition.this.interpolator;
                if (interpolator != null) {
                    animator.setInterpolator(interpolator);
                }
                // Width is read once, so a later resize does not change the distance for this run.
                int width = SlideTransition.this.view.getMeasuredWidth();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float fraction = valueAnimator.getAnimatedFraction();
                        ExtendedPlaybackListener extendedPlaybackListener = SlideTransition.this.listener;
                        if (extendedPlaybackListener != null) {
                            extendedPlaybackListener.onProgress(fraction, 0, width);
                        }
                        // Example with width 1080: from the right, fraction 0.25 gives 810, and
                        // from the left it gives -810; both end at 0. onProgress gets the fraction
                        // with 0 and the width.
                        float translationX = (float) width * (SlideTransition.this.fromRight ? 1.0f - fraction : -1.0f + fraction);
                        SlideTransition.this.view.setTranslationX(translationX);
                        PlaybackListener callback = playbackListener;
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ExtendedPlaybackListener extendedPlaybackListener = SlideTransition.this.listener;
                        if (extendedPlaybackListener != null) {
                            extendedPlaybackListener.onResume();
                        }
                        if (playbackListener != null) {
                            playbackListener.onResume();
                        }
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    public void removeListener(PlaybackListener playbackListener) {
        ExtendedPlaybackListener extendedPlaybackListener = this.listener;
        if (extendedPlaybackListener != null) {
            extendedPlaybackListener.onStop();
        }
        if (playbackListener != null) {
            playbackListener.onStop();
        }
        // Unlike the slide-in, this runs at once without posting, using the reverse duration and
        // interpolator.
        ValueAnimator animator = ValueAnimator.ofFloat((float) 0, (float) 1).setDuration(this.reverseDuration);
        Interpolator interpolator = this.reverseInterpolator;
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        int width = this.view.getMeasuredWidth();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();
                ExtendedPlaybackListener extendedPlaybackListener = SlideTransition.this.listener;
                if (extendedPlaybackListener != null) {
                    extendedPlaybackListener.onSeek(fraction, 0, width);
                }
                // Example with width 1080: fraction 0.25 gives 270 from the right or -270 from the
                // left, ending one full width off-screen.
                float translationX = (float) width * (SlideTransition.this.fromRight ? fraction : -fraction);
                SlideTransition.this.view.setTranslationX(translationX);
                PlaybackListener callback = playbackListener;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ExtendedPlaybackListener extendedPlaybackListener = SlideTransition.this.listener;
                if (extendedPlaybackListener != null) {
                    extendedPlaybackListener.onStart();
                }
                if (playbackListener != null) {
                    playbackListener.onStart();
                }
            }
        });
        animator.start();
    }

    public SlideTransition(View view, boolean fromRight, Interpolator interpolator, Interpolator reverseInterpolator, long duration, long reverseDuration) {
        this.view = view;
        this.fromRight = fromRight;
        this.interpolator = interpolator;
        this.reverseInterpolator = reverseInterpolator;
        this.duration = duration;
        this.reverseDuration = reverseDuration;
    }


    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SlideTransition(View view, boolean fromRight, Interpolator interpolator, Interpolator reverseInterpolator, long duration, long reverseDuration, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits pick defaults: 2 sets fromRight to true, 4 and 8 set null interpolators, and
        // 16 and 32 set 200 ms for each duration. The view has no bit.
        this(view,
                (mask & 2) != 0 ? true : fromRight,
                (mask & 4) != 0 ? null : interpolator,
                (mask & 8) != 0 ? null : reverseInterpolator,
                (mask & 16) != 0 ? 200L : duration,
                (mask & 32) != 0 ? 200L : reverseDuration);
    }
}
