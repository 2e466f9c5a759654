/*
 * Forwards RecyclerView scroll states to a PlaybackCallback: idle (0) and user drag (1) call
 * pause(), settling (2) calls play(), and any other value does nothing.
 */
package com.bytedance.creativex.mediaimport.view.internal.panel;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final PlaybackCallback callback;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != 0 && newState != 1) {
            if (newState == 2) {
                this.callback.play();
                return;
            }
            return;
        }
        this.callback.pause();
    }

    public ScrollStateListener(PlaybackCallback callback) {
        this.callback = callback;
    }
}
