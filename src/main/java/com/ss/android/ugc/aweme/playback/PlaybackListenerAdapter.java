/*
 * Implements every PlaybackListener callback with an empty body, so a subclass overrides only the
 * events it needs. Unlike ExtendedPlaybackListener.NoOpPlaybackListener, it is not an
 * ExtendedPlaybackListener, so it resolves to the plain addListener overload.
 */
package com.ss.android.ugc.aweme.playback;

public class PlaybackListenerAdapter implements PlaybackListener {
    @Override // com.ss.android.ugc.aweme.playback.PlaybackListener
    public void onPause() {
    }

    @Override // com.ss.android.ugc.aweme.playback.PlaybackListener
    public void onProgress(float f, int i, int i2) {
    }

    @Override // com.ss.android.ugc.aweme.playback.PlaybackListener
    public void onResume() {
    }

    @Override // com.ss.android.ugc.aweme.playback.PlaybackListener
    public void onSeek(float f, int i, int i2) {
    }

    @Override // com.ss.android.ugc.aweme.playback.PlaybackListener
    public void onStart() {
    }

    @Override // com.ss.android.ugc.aweme.playback.PlaybackListener
    public void onStop() {
    }
}
