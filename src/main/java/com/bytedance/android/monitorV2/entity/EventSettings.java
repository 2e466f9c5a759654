package com.bytedance.android.monitorV2.entity;

/**
 * Settings a custom event carries for its upload.
 */
public class EventSettings {
}
