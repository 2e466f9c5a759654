package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

/**
 * One cooling rule of the settings: requests whose path starts with path are held back until
 * coldTime milliseconds have passed since the last request on that path.
 */
public class ColdTimeRule {
    @SerializedName("path")
    public String path;

    @SerializedName("cold_time")
    public long coldTime;
}
