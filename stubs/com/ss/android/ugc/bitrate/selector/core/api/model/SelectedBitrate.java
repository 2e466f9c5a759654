// Stands for the bitrate selector SDK's selection result, of which the app has no source.
package com.ss.android.ugc.bitrate.selector.core.api.model;

/**
 * What a selection gave: the chosen bitrate, or the error when none fits, and the bitrate the
 * selector calculated from the speed.
 */
public class SelectedBitrate {
    public BitRateHit hit;
    public BitrateError error;
    public int calcBitrate;
}
