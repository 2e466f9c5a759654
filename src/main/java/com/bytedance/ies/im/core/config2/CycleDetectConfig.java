/*
 * Gson-mapped settings where detect_cycle defaults to 3000; consecutive_times and strategy default
 * to 0.
 */
package com.bytedance.ies.im.core.config2;

import com.google.gson.annotations.SerializedName;

public final class CycleDetectConfig {
    @SerializedName("detect_cycle")
    public long detectCycle = 3000L;

    @SerializedName("consecutive_times")
    public int consecutiveTimes;

    @SerializedName("strategy")
    public int strategy;
}
