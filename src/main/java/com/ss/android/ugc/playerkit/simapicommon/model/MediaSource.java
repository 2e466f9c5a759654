/*
 * Holds one video as the player kit sees it: play addresses per codec as PlayItem, the bitrate
 * gears as BitRateModel, and size, duration, DRM and thumbnail data. Every field is public, so
 * setters and direct assignment write the same state. Only the width and height getters derive
 * anything; every other accessor passes its field through unchecked.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A video with its play address per codec, its bitrates and what is known of it. origin keeps the
 * object it was converted from.
 */
public class MediaSource {
    public Object origin;
    /**
     * cdnUrlExpired, isBytevc1, isLongVideo and playAddrLowbr have no setter here, so other code
     * assigns them directly; isLongVideo stays null, distinct from false, until someone sets it.
     */
    public long cdnUrlExpired;
    public int isBytevc1;
    public Boolean isLongVideo;
    public UrlModel2 playAddrLowbr;
    /**
     * playAddr sits beside the two codec-specific addresses, and each PlayItem may carry its own
     * bitRate list apart from the one on this source.
     */
    public PlayItem playAddr;
    public PlayItem playAddrBytevc1;
    public PlayItem playAddrH264;
    /**
     * Null until set; getBitRate hands out this same list rather than a copy, so a caller that
     * changes it changes the source.
     */
    public List<BitRateModel> bitRate;
    /**
     * Typed as the empty TrackMeta, so it can hold a PlayTokenAuthModel, the subclass with auth,
     * token and hosts; readers must cast to reach those fields.
     */
    public TrackMeta drmTokenAuth;
    public double duration;
    /**
     * Boxed so that an unset size stays null; getWidth and getHeight below turn null into 0.
     */
    public Integer width;
    public Integer height;
    public boolean needSetCookie;
    public String ratio;
    public boolean enableIntertrustDrm;
    public String meta;
    /**
     * A raw List with no fixed element type, so readers must cast each element they take out.
     */
    public List videoThumbs;
    public int videoLength;
    public String videoModelStr;
    public String sourceId;
    /** The engine's id of the video, when it plays by id; its cla (subtitle) info; whether it is the first video after a cold start. */
    public String videoId;
    public String claInfo;
    public boolean coldBoot;

    public List<BitRateModel> getBitRate() {
        return bitRate;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public PlayItem getPlayAddrBytevc1() {
        return playAddrBytevc1;
    }

    public void setPlayAddrBytevc1(PlayItem playAddrBytevc1) {
        this.playAddrBytevc1 = playAddrBytevc1;
    }

    public PlayItem getPlayAddrH264() {
        return playAddrH264;
    }

    public void setPlayAddrH264(PlayItem playAddrH264) {
        this.playAddrH264 = playAddrH264;
    }

    public void setPlayAddr(PlayItem playAddr) {
        this.playAddr = playAddr;
    }

    public void setBitRate(List<BitRateModel> bitRate) {
        this.bitRate = bitRate;
    }

    public void setDrmTokenAuth(TrackMeta drmTokenAuth) {
        this.drmTokenAuth = drmTokenAuth;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setNeedSetCookie(boolean needSetCookie) {
        this.needSetCookie = needSetCookie;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setEnableIntertrustDrm(boolean enableIntertrustDrm) {
        this.enableIntertrustDrm = enableIntertrustDrm;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setVideoThumbs(List videoThumbs) {
        this.videoThumbs = videoThumbs;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoModelStr(String videoModelStr) {
        this.videoModelStr = videoModelStr;
    }

    public PlayItem getPlayAddr() {
        return playAddr;
    }

    public String getVideoModelStr() {
        return videoModelStr;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getClaInfo() {
        return claInfo;
    }

    public boolean isColdBoot() {
        return coldBoot;
    }

    public double getDuration() {
        return duration;
    }

    /**
     * Checks before unboxing: width null gives 0 and width 720 gives 720, where a plain unboxing
     * of null would throw NullPointerException.
     */
    public int getWidth() {
        return width != null ? width : 0;
    }

    public int getHeight() {
        return height != null ? height : 0;
    }

    public List getVideoThumbs() {
        return videoThumbs;
    }
}
