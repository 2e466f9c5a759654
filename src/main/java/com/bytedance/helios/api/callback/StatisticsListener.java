package com.bytedance.helios.api.callback;

import java.util.Map;

/**
 * Told of each sensitive API call Helios sees, as a map of its values ("apiId", "className",
 * "memberName", "threadName", "invokeTime"...).
 */
public interface StatisticsListener {
    void onStatistics(Map<String, Object> result);
}
