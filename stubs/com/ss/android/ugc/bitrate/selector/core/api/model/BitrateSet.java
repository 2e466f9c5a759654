// Stands for the bitrate selector SDK's bitrate curve, of which the app has no source.
package com.ss.android.ugc.bitrate.selector.core.api.model;

/**
 * The curve that maps a speed to a target bitrate: its parameters and the lowest bitrate it
 * allows.
 */
public interface BitrateSet {
    double getFirstParam();

    double getSecondParam();

    double getThirdParam();

    double getFourthParam();

    double getFifthParam();

    int getMinBitrate();
}
