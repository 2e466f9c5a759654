package com.bytedance.android.monitorV2.provider.model;

/**
 * One monitor event as the provider lists it.
 */
public class EventInfo {
}
