/*
 * Contract for a music player driven by MusicParams and reporting to a PlayerListener;
 * EmptyMusicPlayer implements it with no-ops and -1 for its position and duration queries.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.PlayerListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.b.MusicParams;

import kotlin.Metadata;

@Metadata
public interface MusicPlayer {
    int getCurrentPosition();

    int getDuration();

    void pause();

    void play(MusicParams musicParams, int i, int i2, boolean z);

    void prepare();

    void release();

    void setCallback(PlayerListener playerListener);

    void resume();
}
