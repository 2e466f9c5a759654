package com.bytedance.im.core.trace;

import java.util.EnumMap;
import java.util.Map;

/**
 * Records when a packet reached each point of its handling (see MetricKey), one time per point.
 */
public class Tracer {
    private final Map<MetricKey, Long> times = new EnumMap<>(MetricKey.class);

    public static Tracer create() {
        return new Tracer();
    }

    public synchronized void record(MetricKey key, long time) {
        times.put(key, time);
    }
}
