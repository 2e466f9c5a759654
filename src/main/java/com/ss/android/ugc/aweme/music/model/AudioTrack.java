/*
 * Holds one audio stream's playback data as Gson maps it from JSON: where to fetch it, how long it
 * plays, where playback begins, and two loudness measures. Every field is public and has a plain
 * getter and setter that do no checks.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class AudioTrack implements Serializable {
    @SerializedName(value = "play_url_duration")
    public int duration;

    /**
     * Loudness and peak are raw doubles. Nothing here checks their range or units, and both read
     * 0.0 when the JSON omits their keys.
     */
    @SerializedName(value = "volume_loudness")
    public double loudness;

    @SerializedName(value = "volume_peak")
    public double peak;

    @SerializedName(value = "play_url_start")
    public int playStart;

    @SerializedName(value = "play_url")
    public UrlModel playUrl;

    public final int getDuration() {
        return this.duration;
    }

    public final double getLoudness() {
        return this.loudness;
    }

    public final double getPeak() {
        return this.peak;
    }

    public final int getPlayStart() {
        return this.playStart;
    }

    public final UrlModel getPlayUrl() {
        return this.playUrl;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setLoudness(double loudness) {
        this.loudness = loudness;
    }

    public final void setPeak(double peak) {
        this.peak = peak;
    }

    public final void setPlayStart(int playStart) {
        this.playStart = playStart;
    }

    public final void setPlayUrl(UrlModel urlModel) {
        this.playUrl = urlModel;
    }
}
