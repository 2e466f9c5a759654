package com.ss.android.ugc.sicily.publish.edit.progressbar;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.host.Host;
import com.bytedance.lifecycle.AlsObserver;
import com.bytedance.lifecycle.ObserverRegistry;
import com.bytedance.scene.Scene;

/**
 * The bar over an image album: one segment per image, the segment of the current image filled
 * to its progress. When animated, the current segment then fills up to the end over
 * SEGMENT_DURATION; pauseAnimation and resumeAnimation hold and continue that fill. A given
 * visibleLive shows or hides the bar.
 */
public final class ProgressBarScene extends Scene {
    public static final long SEGMENT_DURATION = 3000L;

    public final Host host;
    public final ObserverRegistry<Boolean> visibleLive;
    public final boolean animated;
    public final boolean fullscreen;
    private ImagesProgressGroupView groupView;
    private ValueAnimator animator;

    public ProgressBarScene(Host host, ObserverRegistry<Boolean> visibleLive, boolean animated, boolean fullscreen) {
        this.host = host;
        this.visibleLive = visibleLive;
        this.animated = animated;
        this.fullscreen = fullscreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        groupView = new ImagesProgressGroupView(inflater.getContext());
        groupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return groupView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (visibleLive != null) {
            visibleLive.addObserver(this, new AlsObserver<Boolean>() {
                @Override
                public void onChanged(Boolean visible) {
                    view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Builds count segments once the bar has its width; with start the first segment begins.
     */
    public final void setCountAndStart(final int count, final boolean start) {
        groupView.post(new Runnable() {
            @Override
            public void run() {
                groupView.buildSegments(count);
                if (start) {
                    fill(0, 0.0f);
                }
            }
        });
    }

    public final void updateProgress(final int index, final float progress) {
        // Posted, so that it follows the segments built by setCountAndStart.
        groupView.post(new Runnable() {
            @Override
            public void run() {
                fill(index, progress);
            }
        });
    }

    private void fill(final int index, float progress) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        groupView.updateProgress(index, progress);
        if (!animated || progress >= 1.0f) {
            return;
        }
        animator = ValueAnimator.ofFloat(progress, 1.0f);
        animator.setDuration((long) (SEGMENT_DURATION * (1.0f - progress)));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                groupView.updateProgress(index, (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Holds the fill of the current segment and shows or hides the bar.
     */
    public final void pauseAnimation(boolean visible) {
        if (animator != null) {
            animator.pause();
        }
        groupView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void resumeAnimation() {
        if (animator != null) {
            animator.resume();
        }
    }
}
