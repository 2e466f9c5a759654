/*
 * Slides an overlay's content into and out of a FrameLayout parent. Each animation phase goes to
 * animationConfig, to the listener passed in and, for most phases, to the presenter itself. Player
 * callback names stand for phases. show fires onStop at start, onProgress each frame and onPause
 * at the end. hide fires onRelease at start, onSeek each frame and onStart at the end. The
 * presenter's onStop makes contentView visible, onProgress and onSeek move and fade it, and
 * onStart removes the overlay from parent.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.animation.ElasticOutInterpolator;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.PlayerEventListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.PlayerProgressListener;
import com.ss.android.ugc.tools.view.interpolator.SmoothInterpolator;

public class OverlayPresenter implements PlayerProgressListener, OverlayListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Hears every phase before the presenter and the per-call listener. It starts as a
     * PlayerEventListener.Adapter, so show and hide work before setAnimationConfig is called.
     */
    public PlayerEventListener animationConfig = new PlayerEventListener.Adapter();
    public View contentView;
    public FrameLayout parent;
    public View overlay;

    /**
     * Must not be null, because every phase callback calls this field without a check.
     */
    public void setAnimationConfig(PlayerEventListener animationConfig) {
        this.animationConfig = animationConfig;
    }

    /**
     * removeAllViews also drops any other children, so after show the overlay is parent's only
     * child; the enter animation runs in a posted runnable.
     */
    public void show(final PlayerProgressListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 60017).isSupported) {
            this.parent.removeAllViews();
            this.parent.addView(this.overlay);
            // Posting moves the phase calls and the height read to a later message on the parent's
            // queue rather than the middle of this call.
            this.parent.post(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60010).isSupported) {
                        // Order is animationConfig, then the presenter, whose onStop shows
                        // contentView before the first frame, then the listener.
                        OverlayPresenter.this.animationConfig.onStop();
                        OverlayPresenter.this.onStop();
                        listener.onStop();
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(490L);
                        animator.setInterpolator(new ElasticOutInterpolator());
                        // The height is read once, so a later layout change does not alter this
                        // animation's travel.
                        final int measuredHeight = OverlayPresenter.this.contentView.getMeasuredHeight();
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public static ChangeQuickRedirect quickRedirect;

                            public void onAnimationUpdate(ValueAnimator animation) {
                                if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 60008).isSupported) {
                                    // Each frame passes from 0 and to the height. With a height of
                                    // 600 and a fraction of 0.25, the presenter's onProgress sets
                                    // translationY to 450 and alpha to 0.25.
                                    OverlayPresenter.this.animationConfig.onProgress(animation.getAnimatedFraction(), 0, measuredHeight);
                                    OverlayPresenter.this.onProgress(animation.getAnimatedFraction(), 0, measuredHeight);
                                    listener.onProgress(animation.getAnimatedFraction(), 0, measuredHeight);
                                }
                            }
                        });
                        animator.addListener(new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect quickRedirect;

                            public void onAnimationEnd(Animator animation) {
                                if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 60009).isSupported) {
                                    super.onAnimationEnd(animation);
                                    // Only animationConfig and the listener get onPause; the
                                    // overlay stays in parent until hide ends.
                                    OverlayPresenter.this.animationConfig.onPause();
                                    listener.onPause();
                                }
                            }
                        });
                        animator.start();
                    }
                }
            });
        }
    }

    public void hide(final PlayerProgressListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 60018).isSupported) {
            // onRelease reaches only animationConfig and the listener, before the 250 ms exit
            // animation starts.
            this.animationConfig.onRelease();
            listener.onRelease();
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(250L);
            animator.setInterpolator(new SmoothInterpolator());
            final int measuredHeight = this.contentView.getMeasuredHeight();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect quickRedirect;

                public void onAnimationUpdate(ValueAnimator animation) {
                    if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 60011).isSupported) {
                        // With a height of 600 and a fraction of 0.5, the presenter's onSeek moves
                        // contentView down 300 and sets alpha to 0.5.
                        OverlayPresenter.this.animationConfig.onSeek(animation.getAnimatedFraction(), 0, measuredHeight);
                        OverlayPresenter.this.onSeek(animation.getAnimatedFraction(), 0, measuredHeight);
                        listener.onSeek(animation.getAnimatedFraction(), 0, measuredHeight);
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect quickRedirect;

                public void onAnimationEnd(Animator animation) {
                    if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 60012).isSupported) {
                        // The presenter's onStart here detaches the overlay from parent once the
                        // last frame is done.
                        OverlayPresenter.this.animationConfig.onStart();
                        OverlayPresenter.this.onStart();
                        listener.onStart();
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * translationY = to + (from - to) * value, so with from 0 it goes from to at value 0 down to 0
     * at value 1, while alpha rises with value.
     */
    @Override
    public void onProgress(float value, int from, int to) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(value), Integer.valueOf(from), Integer.valueOf(to)}, this, quickRedirect, false, 60015).isSupported) {
            this.contentView.setTranslationY(to + (from - to) * value);
            this.contentView.setAlpha(value);
        }
    }

    /**
     * Mirror of onProgress: translationY goes from 0 to to - from and alpha falls from 1 to 0 as
     * value rises.
     */
    @Override
    public void onSeek(float value, int from, int to) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(value), Integer.valueOf(from), Integer.valueOf(to)}, this, quickRedirect, false, 60016).isSupported) {
            this.contentView.setTranslationY((to - from) * value);
            this.contentView.setAlpha(1.0f - value);
        }
    }

    /**
     * show, hide and the phase methods use all three views without null checks.
     */
    public OverlayPresenter(FrameLayout parent, View overlay, View contentView) {
        this.parent = parent;
        this.overlay = overlay;
        this.contentView = contentView;
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60013).isSupported) {
            this.parent.removeView(this.overlay);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60014).isSupported) {
            this.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRelease() {
    }
}
