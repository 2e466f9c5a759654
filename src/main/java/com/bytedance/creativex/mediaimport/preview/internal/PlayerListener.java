/*
 * Declares the event hooks registered on a VideoPlayer through setListener, plus an adapter that
 * lets a listener handle only some events.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import kotlin.Metadata;

/**
 * Callbacks from a VideoPlayer; the prepared, size and start events carry the player instance.
 */
@Metadata
public interface PlayerListener {
    void onBuffering();

    void onCompletion();

    void onError();

    void onPause();

    void onPrepared(VideoPlayer videoPlayer);

    void onRenderStart();

    void onFirstFrame();

    /**
     * The two int arguments are unnamed here; their meaning comes from whichever VideoPlayer
     * implementation fires the event.
     */
    void onSizeChanged(VideoPlayer videoPlayer, int i, int i2);

    void onStart(VideoPlayer videoPlayer);

    /** No-op implementation to override selectively. */
    @Metadata
    class PlayerListenerAdapter implements PlayerListener {
        /**
         * Every body in the adapter is empty, so any event a subclass does not override is simply
         * dropped.
         */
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
        public void onPrepared(VideoPlayer videoPlayer) {
        }

        @Override
        public void onRenderStart() {
        }

        @Override
        public void onFirstFrame() {
        }

        @Override
        public void onSizeChanged(VideoPlayer videoPlayer, int i, int i2) {
        }

        @Override
        public void onStart(VideoPlayer videoPlayer) {
        }
    }
}
