/*
 * Defines the event subtype whose type string is fixed to "custom" and which carries an
 * EventSettings.
 */
package com.bytedance.android.monitorV2.event;

import com.bytedance.android.monitorV2.entity.EventSettings;

import kotlin.Metadata;

/**
 * A HybridEvent of type "custom".
 */
@Metadata
public final class CustomEvent extends HybridEvent {
    public EventSettings settings;

    public CustomEvent() {
        super("custom");
    }
}
