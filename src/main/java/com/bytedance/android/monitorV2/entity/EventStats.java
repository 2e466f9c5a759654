package com.bytedance.android.monitorV2.entity;

/**
 * Counters kept for a JSON event.
 */
public class EventStats {
}
