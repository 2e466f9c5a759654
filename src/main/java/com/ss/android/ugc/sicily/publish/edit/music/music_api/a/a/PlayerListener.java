/*
 * Callback interface for player events: start, pause, stop, progress as current and total, volume
 * with a flag, and generic events with two codes and a payload.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a;

import kotlin.Metadata;

@Metadata
public interface PlayerListener {
    void onEvent(int what, int extra, Object data);

    void onPause();

    void onProgress(int current, int total);

    void onStart();

    void onStop();

    void onVolume(float volume, int flag);
}
