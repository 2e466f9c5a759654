package com.ss.android.ugc.playerkit.simapicommon.model;

/**
 * One playable address of a video.
 */
public class PlayItem extends UrlModel2 {
    public String sourceId;
    public String bitRatedRatioUri;
    public BitRateModel hitBitrate;
    public String dashVideoId;
    public String dashVideoModelStr;
    public float aspectRatio;
    public boolean bytevc1;
    public String ratio;
    public String meta;
    public double duration;
    public int scCategory;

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

    public BitRateModel getHitBitrate() {
        return hitBitrate;
    }

    public void setHitBitrate(BitRateModel hitBitrate) {
        this.hitBitrate = hitBitrate;
    }

    public String getDashVideoId() {
        return dashVideoId;
    }

    public void setDashVideoId(String dashVideoId) {
        this.dashVideoId = dashVideoId;
    }
}
