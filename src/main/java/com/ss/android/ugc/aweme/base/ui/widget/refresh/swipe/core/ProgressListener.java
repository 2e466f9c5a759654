package com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core;

import android.view.animation.Animation;

/**
 * Follows a refresh layout's pull and spinner. Every step does nothing by default; a subclass
 * overrides the steps it cares about.
 */
public abstract class ProgressListener {
    public void onPull(float dragPercent) {
    }

    public void onReset() {
    }

    public void onSetRefreshing(boolean refreshing, boolean notify) {
    }

    public void onRefreshStarted() {
    }

    public void onAnimateOffsetToStartPosition(int from, Animation.AnimationListener listener) {
    }

    public void onAnimateOffsetToCorrectPosition(int from, Animation.AnimationListener listener) {
    }

    /**
     * Lets a subclass wrap the listener that runs when the spinner has gone back; by default the
     * listener is used as it is.
     */
    public Animation.AnimationListener wrapListener(Animation.AnimationListener listener) {
        return listener;
    }
}
