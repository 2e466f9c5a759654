/*
 * Makes a preview view visible inside a container when a playback listener is registered, then
 * hands the registration to a wrapped PlaybackObservable. The container, view and delegate are
 * fixed at construction. The overload taking a PlaybackListener reparents the view first, while
 * the ExtendedPlaybackListener overload and removeListener only forward.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackObservable;

public final class AttachedPreviewView extends com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener.NoOpPlaybackListener implements PlaybackObservable {
    public final ViewGroup container;
    public final PlaybackObservable delegate;
    public final View view;

    @Override
    public void addListener(ExtendedPlaybackListener playbackListener) {
        this.delegate.addListener(playbackListener);
    }

    @Override
    public void removeListener(PlaybackListener playbackListener) {
        this.delegate.removeListener(playbackListener);
    }

    // Moves the view from its current parent into the container before forwarding.
    @Override
    public void addListener(PlaybackListener playbackListener) {
        ViewParent parent = this.view.getParent();
        // A parent that is not a ViewGroup is treated as no parent, so nothing is removed.
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(this.view);
        }
        // ViewGroup.addView rejects a child that still has a parent, hence the removal above; a
        // view already in the container is removed and re-added at the end.
        this.container.addView(this.view);
        this.delegate.addListener(playbackListener);
    }

    public AttachedPreviewView(ViewGroup viewGroup, View view, PlaybackObservable playbackObservable) {
        this.container = viewGroup;
        this.view = view;
        this.delegate = playbackObservable;
    }
}
