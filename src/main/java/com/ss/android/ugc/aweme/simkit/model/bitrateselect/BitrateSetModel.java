/*
 * A bitrate curve mapped by Gson: five double parameters and a minimum bitrate are read from
 * snake_case JSON keys, and each BitrateSet getter returns its field unchanged. A key absent from
 * the JSON leaves its field at 0.
 */
package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;

/**
 * A bitrate curve as served for one source.
 */
public class BitrateSetModel implements BitrateSet {
    @SerializedName("first_param")
    public double firstParam;
    @SerializedName("second_param")
    public double secondParam;
    @SerializedName("third_param")
    public double thirdParam;
    @SerializedName("fourth_param")
    public double fourthParam;
    @SerializedName("fifth_param")
    public double fifthParam;
    /**
     * An int, so a fractional min_bitrate in the JSON fails to parse instead of being rounded.
     */
    @SerializedName("min_bitrate")
    public int minBitrate;

    @Override
    public double getFirstParam() {
        return firstParam;
    }

    @Override
    public double getSecondParam() {
        return secondParam;
    }

    @Override
    public double getThirdParam() {
        return thirdParam;
    }

    @Override
    public double getFourthParam() {
        return fourthParam;
    }

    @Override
    public double getFifthParam() {
        return fifthParam;
    }

    @Override
    public int getMinBitrate() {
        return minBitrate;
    }
}
