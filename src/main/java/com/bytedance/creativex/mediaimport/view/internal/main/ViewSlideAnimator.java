/*
 * Moves a view up or down by its measured height and fires playback-style callbacks around each
 * move. addListener(PlaybackListener) posts work to the view that slides the translation from a
 * full height away back to zero over showDuration. It calls onPause before that animation and
 * onResume after it ends. removeListener runs at once and slides the view from zero to a full
 * height away over hideDuration, calling onStop before and onStart after. The listener field, set
 * by the other addListener overload, is shared by both paths and is always notified before the
 * listener passed to the call.
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackObservable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Slides a view vertically by its measured height when shown or hidden.
 */
public final class ViewSlideAnimator extends ExtendedPlaybackListener.NoOpPlaybackListener implements PlaybackObservable {
    public static final Companion Companion = new Companion(null);
    public final Interpolator hideInterpolator;
    public final long hideDuration;
    /**
     * Single stored listener; assigning a new one replaces the old. It is read each time a
     * callback fires, not when the animation starts, so a listener swapped in mid-animation gets
     * the remaining progress and the end call.
     */
    public ExtendedPlaybackListener listener;
    /**
     * When true the view enters from and leaves toward positive translation (below its laid-out
     * place) instead of negative (above it).
     */
    public final boolean reversed;
    public final Interpolator showInterpolator;
    public final long showDuration;
    public final View view;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public final void addListener(ExtendedPlaybackListener extendedPlaybackListener) {
        // Only the most recent listener is kept, and passing null clears it, so every later null
        // check skips it.
        this.listener = extendedPlaybackListener;
    }

    @Override
    public final void addListener(PlaybackListener playbackListener) {
        // Posted to the view, so this work, including the height read below, runs later from the
        // view's queue rather than inside this call.
        this.view.post(new Runnable() {
            @Override
            public final void run() {
                PlaybackListener callback;
                ExtendedPlaybackListener currentListener;
                currentListener = ViewSlideAnimator.this.listener;
                if (currentListener != null) {
                    currentListener.onPause();
                }
                callback = playbackListener;
                if (callback != null) {
                    callback.onPause();
                }
                // Animates a fraction from 0 to 1 that the update listener maps to pixels; with a
                // null showInterpolator the animator's default timing is kept.
                ValueAnimator slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(ViewSlideAnimator.this.showDuration);
                Interpolator interpolator = ViewSlideAnimator.this.showInterpolator;
                if (interpolator != null) {
                    slideAnimator.setInterpolator(interpolator);
                }
                // Height is captured once when the animation is built, so a later resize does not
                // change the distance, and a height of 0 leaves the translation at 0 throughout.
                final int measuredHeight = ViewSlideAnimator.this.view.getMeasuredHeight();
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        ExtendedPlaybackListener current;
                        float fraction = valueAnimator.getAnimatedFraction();
                        float height = measuredHeight;
                        current = ViewSlideAnimator.this.listener;
                        if (current != null) {
                            // Progress is reported as the animated fraction with the range 0 to
                            // measuredHeight.
                            current.onProgress(fraction, 0, measuredHeight);
                        }
                        float offset = fraction - 1.0f;
                        // Not reversed, the factor runs from -1 to 0: with a height of 200 and
                        // fraction 0.25 the view sits at -150 px. Reversed uses 1 - fraction,
                        // giving +150, so both end at 0 in the laid-out place.
                        float y = (ViewSlideAnimator.this.reversed ? 1 - fraction : offset) * height;
                        ViewSlideAnimator.this.view.setTranslationY(y);
                    }
                });
                slideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        PlaybackListener endCallback;
                        // On end, the listeners are resumed in the same order they were paused.
                        ExtendedPlaybackListener current = ViewSlideAnimator.this.listener;
                        if (current != null) {
                            current.onResume();
                        }
                        endCallback = playbackListener;
                        if (endCallback != null) {
                            endCallback.onResume();
                        }
                    }
                });
                slideAnimator.start();
            }
        });
    }

    @Override
    public final void removeListener(PlaybackListener playbackListener) {
        // Unlike the show path this is not posted: it runs on the calling thread, which needs a
        // Looper for ValueAnimator to start. The stored listener field is left as it is.
        ExtendedPlaybackListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onStop();
        }
        if (playbackListener != null) {
            playbackListener.onStop();
        }
        ValueAnimator slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(this.hideDuration);
        Interpolator interpolator = this.hideInterpolator;
        if (interpolator != null) {
            slideAnimator.setInterpolator(interpolator);
        }
        // Height is read at call time, so the view must already be measured for the move to cover
        // its full height.
        final int measuredHeight = this.view.getMeasuredHeight();
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                ExtendedPlaybackListener current;
                float fraction = valueAnimator.getAnimatedFraction();
                float height = measuredHeight;
                current = ViewSlideAnimator.this.listener;
                if (current != null) {
                    // The hide path reports through onSeek rather than onProgress, with the same
                    // fraction and 0 to measuredHeight range.
                    current.onSeek(fraction, 0, measuredHeight);
                }
                // Not reversed, the view goes from 0 to -height: with a height of 200 and fraction
                // 0.25 it sits at -50 px. Reversed it goes down to +50 and ends a full height
                // below its place.
                float y = height * (!ViewSlideAnimator.this.reversed ? -fraction : fraction);
                ViewSlideAnimator.this.view.setTranslationY(y);
            }
        });
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                PlaybackListener callback;
                // On end, the stored listener and then the given listener receive onStart.
                ExtendedPlaybackListener current = ViewSlideAnimator.this.listener;
                if (current != null) {
                    current.onStart();
                }
                callback = playbackListener;
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
        slideAnimator.start();
    }

    /**
     * Durations are milliseconds handed to ValueAnimator.setDuration, and a null interpolator
     * keeps the animator's default.
     */
    public ViewSlideAnimator(View view, boolean reversed, Interpolator showInterpolator, Interpolator hideInterpolator, long showDuration, long hideDuration) {
        this.view = view;
        this.reversed = reversed;
        this.showInterpolator = showInterpolator;
        this.hideInterpolator = hideInterpolator;
        this.showDuration = showDuration;
        this.hideDuration = hideDuration;
    }

    // Default-argument constructor: each set bit in defaultsMask selects the default for that parameter.
    public ViewSlideAnimator(View view, boolean reversed, Interpolator showInterpolator, Interpolator hideInterpolator, long showDuration, long hideDuration, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 is not checked, so view always comes from the argument. For example, a mask of 48
        // takes reversed and both interpolators from the arguments and sets both durations to 600
        // ms.
        this(view, (defaultsMask & 2) != 0 ? false : reversed, (defaultsMask & 4) != 0 ? null : showInterpolator, (defaultsMask & 8) != 0 ? null : hideInterpolator, (defaultsMask & 16) != 0 ? 600L : showDuration, (defaultsMask & 32) != 0 ? 600L : hideDuration);
    }
}
