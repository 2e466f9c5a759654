// Stands for the bitrate selector SDK's selected-bitrate model, of which the app has no source.
package com.ss.android.ugc.bitrate.selector.core.api.model;

import java.util.List;

/**
 * One bitrate of a video as the selector sees it: its rate, gear, quality, codec and where it is
 * fetched from.
 */
public interface BitRateHit {
    int getBitRate();

    String getGearName();

    int getQualityType();

    /** 1 for a ByteVC1 (H.265) stream, else 0. */
    int isBytevc1();

    String getUrlKey();

    List<String> urlList();

    String getChecksum();

    int getSize();
}
