/*
 * Holds a clip window that Gson reads from JSON: a start and a length keyed in milliseconds, plus
 * a URL for full playback, with plain getters and setters.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class MusicClip implements Serializable {

    /**
     * These boxed Longs stay null when a key is absent, so unboxing them without a check throws
     * NullPointerException.
     */
    @SerializedName(value = "start_ms")
    public Long startMs;

    @SerializedName(value = "duration_ms")
    public Long durationMs;

    @SerializedName(value = "full_play_url")
    public UrlModel fullPlayUrl;

    public Long getDurationMs() {
        return this.durationMs;
    }

    public UrlModel getFullPlayUrl() {
        return this.fullPlayUrl;
    }

    public Long getStartMs() {
        return this.startMs;
    }

    public void setDurationMs(Long durationMs) {
        this.durationMs = durationMs;
    }

    public void setFullPlayUrl(UrlModel urlModel) {
        this.fullPlayUrl = urlModel;
    }

    public void setStartMs(Long startMs) {
        this.startMs = startMs;
    }
}
