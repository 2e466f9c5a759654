/*
 * Describes one playable address of a video. It extends UrlModel2, so it keeps the uri, urls, size
 * and frame size, and adds what playback needs, such as the chosen bitrate, dash ids, aspect
 * ratio, codec flag and duration. UrlLoaderRequest carries a PlayItem into the url loader chain.
 * Accessors pass fields straight through and validate nothing.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;

import java.util.List;

/**
 * One playable address of a video.
 */
public class PlayItem extends UrlModel2 {
    public String sourceId;
    /**
     * bitRatedRatioUri, originUri and createTime have getters but no setter, so they are written
     * as public fields directly.
     */
    public String bitRatedRatioUri;
    /**
     * Typed as the BitRateHit interface, which BitRateModel implements, so it can hold one of the
     * bitRate entries or any other implementation.
     */
    public BitRateHit hitBitrate;
    public String dashVideoId;
    public String dashVideoModelStr;
    /**
     * A float that stays 0 until set, separate from the ratio string below.
     */
    public float aspectRatio;
    /**
     * A boolean here, while MediaSource.isBytevc1 and BitRateModel.bytevc1 are ints, so copying
     * between them needs an explicit mapping.
     */
    public boolean bytevc1;
    public String ratio;
    public String meta;
    /**
     * These fields sit apart from the same-named fields on MediaSource, so setting one does not
     * change the other.
     */
    public double duration;
    public int scCategory;
    public String originUri;
    public long cdnUrlExpired;
    public long createTime;
    /**
     * Null until set; getBitRate returns this same list, not a copy.
     */
    public List<BitRateModel> bitRate;
    /** Plays through the media loader and video cache; an item that opts out plays its raw url. */
    public boolean useMdlAndVideoCache = true;

    public String getOriginUri() {
        return originUri;
    }

    public long getCdnUrlExpired() {
        return cdnUrlExpired;
    }

    public void setCdnUrlExpired(long cdnUrlExpired) {
        this.cdnUrlExpired = cdnUrlExpired;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<BitRateModel> getBitRate() {
        return bitRate;
    }

    public void setBitRate(List<BitRateModel> bitRate) {
        this.bitRate = bitRate;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public String getRatio() {
        return ratio;
    }

    public String getMeta() {
        return meta;
    }

    public double getDuration() {
        return duration;
    }

    public int getScCategory() {
        return scCategory;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setDashVideoModelStr(String dashVideoModelStr) {
        this.dashVideoModelStr = dashVideoModelStr;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBytevc1(boolean bytevc1) {
        this.bytevc1 = bytevc1;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setScCategory(int scCategory) {
        this.scCategory = scCategory;
    }

    public String getBitRatedRatioUri() {
        return bitRatedRatioUri;
    }

    public BitRateHit getHitBitrate() {
        return hitBitrate;
    }

    public void setHitBitrate(BitRateHit hitBitrate) {
        this.hitBitrate = hitBitrate;
    }

    public String getDashVideoId() {
        return dashVideoId;
    }

    public void setDashVideoId(String dashVideoId) {
        this.dashVideoId = dashVideoId;
    }

    public boolean isUseMdlAndVideoCache() {
        return useMdlAndVideoCache;
    }
}
