package com.bytedance.android.monitorV2.event;

import com.bytedance.android.monitorV2.config.EventConfig;
import com.bytedance.android.monitorV2.entity.EventStats;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * A HybridEvent that carries a config, stats and raw JSON data.
 */
@Metadata
public final class JsonEvent extends HybridEvent {
    public EventStats stats;
    public EventConfig config;
    public JSONObject json;

    /**
     * Stats, config and json start as null; callers assign them after construction.
     */
    public JsonEvent(String eventType) {
        super(eventType);
    }
}
