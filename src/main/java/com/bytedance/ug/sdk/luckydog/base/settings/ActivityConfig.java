/*
 * Gson-mapped description of one activity entry: snake_case JSON keys fill the public fields,
 * while the switch and gecko blocks stay as raw JsonObject trees.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ActivityConfig {
    @SerializedName("activity_id")
    public String activityId;

    @SerializedName("perf_switch")
    public JsonObject perfSwitch;

    @SerializedName("act_hash")
    public String actHash;

    /**
     * Nested object parsed into a TimeTableModel holding start and end milliseconds.
     */
    @SerializedName("time_table")
    public TimeTableModel timeTable;

    @SerializedName("alive_switch")
    public JsonObject aliveSwitch;

    @SerializedName("geckos")
    public JsonObject geckos;

    @SerializedName("extra")
    public String extra;
}
