/*
 * Holds the in-progress publish state in one shared, lazily created object. It keeps the current
 * draft's id, name, path, cover and extra data, the chosen music, and whether the original sound
 * is kept. clear resets only the draft fields; music and keepOriginal survive it. setMusic behaves
 * like setMusicAndFlag with the flag false.
 */
package com.ss.android.ugc.sicily.publish;

import android.text.TextUtils;

import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

public class PublishState {
    public String draftId;
    public String draftName;
    public String draftPath;
    public String draftCover;
    public String draftExtra;
    public AVMusic music;
    public boolean keepOriginal;
    public static PublishState instance;

    public static PublishState getInstance() {
        if (instance == null) {
            synchronized (PublishState.class) {
                if (instance == null) {
                    instance = new PublishState();
                }
            }
        }
        return instance;
    }

    public void clear() {
        draftId = null;
        draftPath = null;
        draftCover = null;
        draftName = null;
        draftExtra = null;
    }

    public AVMusic getMusic() {
        return music;
    }

    public void setMusic(AVMusic music) {
        setMusicAndFlag(music, false);
    }

    /**
     * Replaces the music and the keep-original flag together; a null music is accepted and stored.
     */
    public void setMusicAndFlag(AVMusic avMusic, boolean b) {
        music = avMusic;
        keepOriginal = b;
        if (avMusic != null) {
            TextUtils.isEmpty(avMusic.path);
        }

    }
}
