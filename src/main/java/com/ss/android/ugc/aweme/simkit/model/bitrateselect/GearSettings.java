package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

import com.google.gson.annotations.SerializedName;

/**
 * The bitrate curve used for super resolution selection from a given super resolution score up.
 */
public class GearSettings extends BitrateSetModel {
    @SerializedName("min_sr_score")
    public float minSrScore;
}
