package com.bytedance.helios.api.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls a frequency rule guards: those of the listed API ids and event types. An empty list
 * matches every id or type.
 */
public class GuardRange {
    @SerializedName("api_ids")
    public List<Integer> apiIds = new ArrayList<>();

    @SerializedName("event_types")
    public List<String> eventTypes = new ArrayList<>();

    public boolean isInRange(int apiId, String eventType) {
        boolean idMatches = apiIds == null || apiIds.isEmpty() || apiIds.contains(apiId);
        boolean typeMatches = eventTypes == null || eventTypes.isEmpty() || eventTypes.contains(eventType);
        return idMatches && typeMatches;
    }
}
