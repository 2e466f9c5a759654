/*
 * Mutable music data for publishing that adds seven fields to CreativeMusicData, each read and
 * written through a plain getter and setter. None of the setters validate their input. The
 * no-argument constructor hands the superclass only null, false and zero values plus a trailing
 * int and null, so every inherited field takes whatever value the superclass derives from those.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.ss.ugc.aweme.creative.CreativeMusicData;

import kotlin.Metadata;

@Metadata
public final class MusicPublishParams extends CreativeMusicData {
    /**
     * Starts as the empty string rather than null, so the getter returns "" until it is set. The
     * setter stores whatever it gets, null included.
     */
    public String aiMusicLogPbImprId = "";
    /**
     * The int fields here start at 0 and preLoadMusic starts at false, because no initializer sets
     * them.
     */
    public int comFrom;
    public boolean preLoadMusic;
    public int musicUsageConfirmation;
    public int presetMusicSource;
    public int mMusicShowRank;
    public int mMusicRecType;

    public final String getAiMusicLogPbImprId() {
        return this.aiMusicLogPbImprId;
    }

    public final int getComFrom() {
        return this.comFrom;
    }

    public final int getMMusicRecType() {
        return this.mMusicRecType;
    }

    public final int getMMusicShowRank() {
        return this.mMusicShowRank;
    }

    public final int getMusicUsageConfirmation() {
        return this.musicUsageConfirmation;
    }

    public final int getPresetMusicSource() {
        return this.presetMusicSource;
    }

    public final boolean isPreLoadMusic() {
        return this.preLoadMusic;
    }

    public MusicPublishParams() {
        // Every argument is null, false, 0 or 0.0 apart from the trailing int and null. The
        // inherited values come from the superclass's handling of those arguments, not from this
        // class.
        super(null, null, false, 0.0, false, null, null, false, null, null, 0, null, false, null, 0, null, null, null,
                false, 0, false, null, false, false, null, null, false, false, false, 536870911, null);
    }

    public final void setAiMusicLogPbImprId(String str) {
        this.aiMusicLogPbImprId = str;
    }

    public final void setComFrom(int i) {
        this.comFrom = i;
    }

    public final void setMMusicRecType(int i) {
        this.mMusicRecType = i;
    }

    public final void setMMusicShowRank(int i) {
        this.mMusicShowRank = i;
    }

    public final void setMusicUsageConfirmation(int i) {
        this.musicUsageConfirmation = i;
    }

    public final void setPreLoadMusic(boolean z) {
        this.preLoadMusic = z;
    }

    public final void setPresetMusicSource(int i) {
        this.presetMusicSource = i;
    }
}
