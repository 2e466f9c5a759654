/*
 * Records one frequency rule's outcome for an event in four final fields, set once in the
 * constructor. equals, hashCode and toString cover all four fields, so two logs with the same
 * values count as one entry in a FrequencyExtra log set.
 */
package com.bytedance.helios.api.consumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One frequency rule that an event hit: the rule's name, the calls counted in its window against
 * its limit, and the count per API id.
 */
public final class FrequencyLog {
    private final String name;
    private final int calledTimes;
    private final int maxCalledTimes;
    /**
     * The map is kept as given, not copied, so later changes made by its builder show through
     * getApiCallCountMap and alter the hash code.
     */
    private final Map<String, Integer> apiCallCountMap;

    public FrequencyLog(String name, int calledTimes, int maxCalledTimes, Map<String, Integer> apiCallCountMap) {
        this.name = name;
        this.calledTimes = calledTimes;
        this.maxCalledTimes = maxCalledTimes;
        this.apiCallCountMap = apiCallCountMap;
    }

    /** Bit 8 of mask gives an empty count map. */
    public FrequencyLog(String name, int calledTimes, int maxCalledTimes, Map<String, Integer> apiCallCountMap, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is tested and other bits are ignored, so mask 9 still keeps the given name
        // and swaps in an empty, insertion-ordered map.
        this(name, calledTimes, maxCalledTimes, (mask & 8) != 0 ? new LinkedHashMap<String, Integer>() : apiCallCountMap);
    }

    public String getName() {
        return name;
    }

    public int getCalledTimes() {
        return calledTimes;
    }

    public int getMaxCalledTimes() {
        return maxCalledTimes;
    }

    public Map<String, Integer> getApiCallCountMap() {
        return apiCallCountMap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrequencyLog)) {
            return false;
        }
        FrequencyLog that = (FrequencyLog) other;
        // Counts are compared with ==, while name and map go through Objects.equals, which treats
        // two nulls as equal; maps match when they hold the same entries, whatever their order.
        return calledTimes == that.calledTimes && maxCalledTimes == that.maxCalledTimes && Objects.equals(name, that.name) && Objects.equals(apiCallCountMap, that.apiCallCountMap);
    }

    @Override
    public int hashCode() {
        // Uses exactly the four fields that equals compares, so equal logs always hash alike.
        return Objects.hash(name, calledTimes, maxCalledTimes, apiCallCountMap);
    }

    @Override
    public String toString() {
        return "FrequencyLog(name=" + name + ", calledTimes=" + calledTimes + ", maxCalledTimes=" + maxCalledTimes + ", apiCallCountMap=" + apiCallCountMap + ")";
    }
}
