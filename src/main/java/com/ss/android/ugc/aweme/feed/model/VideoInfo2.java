/*
 * Gson maps each field from its annotated key and every getter returns the field as parsed, with
 * no conversion between the two length fields.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * The video of a post: its covers, play and download addresses, size and length.
 */
public class VideoInfo2 implements Serializable {
    /**
     * Two covers come separately; FeedVideoCoverHelper returns this whole object, and which cover
     * is drawn is left to its caller.
     */
    @SerializedName("cover")
    public UrlModel cover;

    @SerializedName("origin_cover")
    public UrlModel originCover;

    @SerializedName("play_addr")
    public UrlModel playAddr;

    @SerializedName("download_addr")
    public UrlModel downloadAddr;

    /**
     * Width and height are 0 when their keys are missing.
     */
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    /** The duration in milliseconds. */
    @SerializedName("duration")
    public int duration;

    /** The length in seconds. */
    @SerializedName("video_length")
    public int videoLength;

    public UrlModel getCover() {
        return this.cover;
    }

    public UrlModel getOriginCover() {
        return this.originCover;
    }

    public UrlModel getPlayAddr() {
        return this.playAddr;
    }

    public UrlModel getDownloadAddr() {
        return this.downloadAddr;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * For a 15 s video this would be 15000 while getVideoLength gives 15.
     */
    public int getDuration() {
        return this.duration;
    }

    public int getVideoLength() {
        return this.videoLength;
    }
}
