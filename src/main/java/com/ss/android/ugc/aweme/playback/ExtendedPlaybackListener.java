/*
 * A playback listener subtype that adds no methods of its own; PlaybackObservable has a separate
 * addListener overload for it. Its nested NoOpPlaybackListener implements every callback with an
 * empty body. That lets it act as a do-nothing listener, or as a base class that overrides only
 * the events it needs.
 */
package com.ss.android.ugc.aweme.playback;

public interface ExtendedPlaybackListener extends PlaybackListener {

    class NoOpPlaybackListener implements ExtendedPlaybackListener {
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
}
