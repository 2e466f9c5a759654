/*
 * Binds the play/pause callbacks to Fresco's global image pipeline: play() suspends image loading
 * and pause() resumes it.
 */
package com.bytedance.creativex.mediaimport.view.internal.panel;

import kotlin.Metadata;

@Metadata
public final class PlaybackController implements PlaybackCallback {
    public static final PlaybackController INSTANCE = new PlaybackController();

    @Override
    public void play() {
        // Checking isPaused first makes repeated calls change nothing, and the singleton keeps no
        // state of its own.
        if (!com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isPaused()) {
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().pause();
        }
    }

    @Override
    public void pause() {
        if (com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isPaused()) {
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().resume();
        }
    }
}
