package com.ss.android.ugc.sicily.publish.edit.music;

import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

/**
 * What the music edit panel can be told to do: show a music, clear it, and switch the panel on or
 * into loading.
 */
public interface MusicEditActions {
    void clearMusic();

    void setEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showMusic(AVMusic music);
}
