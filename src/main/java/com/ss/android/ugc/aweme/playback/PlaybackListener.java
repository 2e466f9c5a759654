/*
 * Callbacks for playback start, pause, resume, stop, progress and seek events.
 */
package com.ss.android.ugc.aweme.playback;

public interface PlaybackListener {
    void onPause();

    void onProgress(float f, int i, int i2);

    void onResume();

    void onSeek(float f, int i, int i2);

    void onStart();

    void onStop();
}
