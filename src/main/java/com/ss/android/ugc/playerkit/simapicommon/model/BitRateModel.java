package com.ss.android.ugc.playerkit.simapicommon.model;

/**
 * One bitrate of a video: its addresses, gear and quality. origin keeps the object it was
 * converted from.
 */
public class BitRateModel {
    public Object origin;
    public UrlModel2 playAddr;
    public UrlModel2 playAddrBytevc1;
    public Long bitRate;
    public String gearName;
    public int bytevc1;
    public Integer qualityType;
    public long fps;

    public void setPlayAddr(UrlModel2 playAddr) {
        this.playAddr = playAddr;
    }

    public void setBitRate(Long bitRate) {
        this.bitRate = bitRate;
    }

    public void setGearName(String gearName) {
        this.gearName = gearName;
    }

    public void setBytevc1(int bytevc1) {
        this.bytevc1 = bytevc1;
    }

    public void setQualityType(Integer qualityType) {
        this.qualityType = qualityType;
    }

    public void setFps(long fps) {
        this.fps = fps;
    }
}
