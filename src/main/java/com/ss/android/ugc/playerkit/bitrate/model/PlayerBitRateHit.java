package com.ss.android.ugc.playerkit.bitrate.model;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;

import java.util.List;

/**
 * The bitrate the player plays: the selector's view of the stream in source, plus the calculated
 * bitrate (ratio), the level and whether it plays silent.
 */
public class PlayerBitRateHit implements BitRateHit {
    public BitRateHit source;
    public int ratio;
    public int level;
    public boolean silent;

    @Override
    public int getBitRate() {
        return source == null ? 0 : source.getBitRate();
    }

    @Override
    public String getGearName() {
        return source == null ? null : source.getGearName();
    }

    @Override
    public int getQualityType() {
        return source == null ? 0 : source.getQualityType();
    }

    @Override
    public int isBytevc1() {
        return source == null ? 0 : source.isBytevc1();
    }

    @Override
    public String getUrlKey() {
        return source == null ? null : source.getUrlKey();
    }

    @Override
    public List<String> urlList() {
        return source == null ? null : source.urlList();
    }

    @Override
    public String getChecksum() {
        return source == null ? null : source.getChecksum();
    }

    @Override
    public int getSize() {
        return source == null ? 0 : source.getSize();
    }
}
