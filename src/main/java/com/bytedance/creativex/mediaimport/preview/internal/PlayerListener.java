package com.bytedance.creativex.mediaimport.preview.internal;

import kotlin.Metadata;

/**
 * Callbacks from a VideoPlayer; only the size and start events carry the player instance.
 */
@Metadata
public interface PlayerListener {
    void onBuffering();

    void onCompletion();

    void onError();

    void onPause();

    void onPrepared();

    void onSizeChanged(VideoPlayer videoPlayer, int i, int i2);

    void onStart(VideoPlayer videoPlayer);

    /** No-op implementation to override selectively. */
    @Metadata
    class PlayerListenerAdapter implements PlayerListener {
        @Override
        public void onBuffering() {
        }

        @Override
        public void onCompletion() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onSizeChanged(VideoPlayer videoPlayer, int i, int i2) {
        }

        @Override
        public void onStart(VideoPlayer videoPlayer) {
        }
    }
}
