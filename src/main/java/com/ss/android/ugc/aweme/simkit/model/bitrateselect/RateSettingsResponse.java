package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bitrate settings served to the player.
 */
public class RateSettingsResponse {
    /** The gear names the adaptive choice may pick among; none means every gear. */
    @SerializedName("adaptive_gear_group")
    public List<String> adaptiveGearGroup;
    /** The gear names in order of preference, best first. */
    @SerializedName("gear_set")
    public List<String> gearSet;
    /** The share of the measured speed a bitrate may take. */
    @SerializedName("bandwidth_set")
    public double bandwidthSet;
    @SerializedName("high_bitrate_curve")
    public BitrateSetModel highBitrateCurve;
    @SerializedName("auto_bitrate_set")
    public BitrateSetModel autoBitrateSet;
    @SerializedName("low_qlty_curv")
    public BitrateSetModel lowQltyCurv;

    public List<String> getAdaptiveGearGroup() {
        return adaptiveGearGroup;
    }

    public List<String> getGearSet() {
        return gearSet;
    }

    public double getBandwidthSet() {
        return bandwidthSet;
    }

    public BitrateSetModel getHighBitrateCurve() {
        return highBitrateCurve;
    }

    public BitrateSetModel getAutoBitrateSet() {
        return autoBitrateSet;
    }

    public BitrateSetModel getLowQltyCurv() {
        return lowQltyCurv;
    }
}
