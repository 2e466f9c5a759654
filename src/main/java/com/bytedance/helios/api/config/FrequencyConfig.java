package com.bytedance.helios.api.config;

import com.google.gson.annotations.SerializedName;

/**
 * A frequency rule of sensitive API calls: within timeInterval ms at most maxCalledTimes calls of
 * the guarded range; maxStoreSize caps the call times kept per rule.
 */
public class FrequencyConfig {
    @SerializedName("name")
    public String name = "";

    @SerializedName("time_interval")
    public long timeInterval;

    @SerializedName("max_called_times")
    public int maxCalledTimes;

    @SerializedName("max_store_size")
    public int maxStoreSize;

    @SerializedName("guard_range")
    public GuardRange guardRange = new GuardRange();

    public String getName() {
        return name;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public int getMaxCalledTimes() {
        return maxCalledTimes;
    }

    public int getMaxStoreSize() {
        return maxStoreSize;
    }

    public GuardRange getGuardRange() {
        return guardRange;
    }
}
