/*
 * Carries one music file's wave points along with the music and video lengths they go with. The
 * fields are public and the getters and setters read and write them directly.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model;

import java.io.Serializable;

/**
 * The wave points of one music file, with the lengths they were sampled for.
 */
public class MusicWaveBean implements Serializable {
    public int musicLength;
    public String musicPath;
    public float[] musicWavePointArray;
    public int videoLenght;

    public int getMusicLength() {
        return this.musicLength;
    }

    public String getMusicPath() {
        return this.musicPath;
    }

    public float[] getMusicWavePointArray() {
        // Returns the stored array itself, not a copy, so changing its points changes this bean;
        // the setter likewise keeps the caller's array.
        return this.musicWavePointArray;
    }

    public int getVideoLenght() {
        return this.videoLenght;
    }

    public void setMusicLength(int musicLength) {
        this.musicLength = musicLength;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setMusicWavePointArray(float[] musicWavePointArray) {
        this.musicWavePointArray = musicWavePointArray;
    }

    public void setVideoLenght(int videoLenght) {
        this.videoLenght = videoLenght;
    }
}
