/*
 * A playback listener that also accepts other listeners. The overload chosen depends on the
 * argument's compile-time type.
 */
package com.ss.android.ugc.aweme.playback;

public interface PlaybackObservable extends PlaybackListener {
    void addListener(PlaybackListener playbackListener);

    void addListener(ExtendedPlaybackListener extendedPlaybackListener);

    void removeListener(PlaybackListener playbackListener);
}
