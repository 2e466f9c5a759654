/*
 * Declares a two-method play/pause callback plus a stateless no-op implementation, shared as
 * DEFAULT, for callers that need no playback reaction.
 */
package com.bytedance.creativex.mediaimport.view.internal.panel;

import kotlin.Metadata;

@Metadata
public interface PlaybackCallback {
    public static final NoOp DEFAULT = NoOp.INSTANCE;

    void pause();

    void play();

    @Metadata
    public static final class NoOp implements PlaybackCallback {
        public static final NoOp INSTANCE = new NoOp();

        @Override
        public void play() {
        }

        @Override
        public void pause() {
        }
    }
}
