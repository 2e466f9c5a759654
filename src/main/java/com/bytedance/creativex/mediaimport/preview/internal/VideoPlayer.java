/*
 * Abstracts a video player. Callers set a Uri source and an output Surface, drive it with play,
 * pause, seekTo, stop and release, and query position, duration, buffering and state.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import android.net.Uri;
import android.view.Surface;

import kotlin.Metadata;

@Metadata
public interface VideoPlayer {
    int getBufferedPercent();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    boolean isReleased();

    void pause();

    void play();

    void release();

    void seekTo(int i);

    void setListener(PlayerListener playerListener);

    void setLoopingAsync(boolean z);

    void setSource(Uri uri);

    void setSurface(Surface surface);

    void stop();
}
