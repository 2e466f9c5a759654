package com.bytedance.im.core.model;

import com.bytedance.im.core.proto.ClientMetricType;

import java.util.Map;

/**
 * One client metric: a counter or a timer, its name, its value (a count, or milliseconds) and its
 * tags.
 */
public class Metric {
    public final ClientMetricType type;
    public final String name;
    public final long value;
    public final Map<String, String> tags;

    public Metric(ClientMetricType type, String name, long value, Map<String, String> tags) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.tags = tags;
    }
}
