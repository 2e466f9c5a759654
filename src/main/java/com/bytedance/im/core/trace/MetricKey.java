package com.bytedance.im.core.trace;

/**
 * The points in handling a packet whose time a Tracer records.
 */
public enum MetricKey {
    DECODE_START,
    DECODE_END
}
