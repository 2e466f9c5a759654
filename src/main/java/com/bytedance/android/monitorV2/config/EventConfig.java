package com.bytedance.android.monitorV2.config;

/**
 * Upload config of a JSON event.
 */
public class EventConfig {
}
