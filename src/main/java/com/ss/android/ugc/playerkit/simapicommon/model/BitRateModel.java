package com.ss.android.ugc.playerkit.simapicommon.model;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;

import java.util.List;

/**
 * One bitrate of a video: its addresses, gear and quality. origin keeps the object it was
 * converted from.
 */
public class BitRateModel implements BitRateHit {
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

    public void setBitRate(int bitRate) {
        this.bitRate = (long) bitRate;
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

    public UrlModel2 getPlayAddr() {
        return playAddr;
    }

    /** The frame width of this gear's play address, or 0 when it has none. */
    public int getWidth() {
        return playAddr == null ? 0 : playAddr.width;
    }

    public int getHeight() {
        return playAddr == null ? 0 : playAddr.height;
    }

    public long getFps() {
        return fps;
    }

    @Override
    public int getBitRate() {
        return bitRate == null ? 0 : bitRate.intValue();
    }

    @Override
    public String getGearName() {
        return gearName;
    }

    @Override
    public int getQualityType() {
        return qualityType == null ? 0 : qualityType;
    }

    @Override
    public int isBytevc1() {
        return bytevc1;
    }

    /** The url key, urls, checksum and size are those of the play address, when there is one. */
    @Override
    public String getUrlKey() {
        return playAddr == null ? null : playAddr.getUrlKey();
    }

    @Override
    public List<String> urlList() {
        return playAddr == null ? null : playAddr.getUrlList();
    }

    @Override
    public String getChecksum() {
        return playAddr == null ? null : playAddr.getFileCheckSum();
    }

    @Override
    public int getSize() {
        return playAddr == null ? 0 : (int) playAddr.size;
    }
}
