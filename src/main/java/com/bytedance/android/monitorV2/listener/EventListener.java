package com.bytedance.android.monitorV2.listener;

import com.bytedance.android.monitorV2.event.HybridEvent;

/**
 * Hears the steps of a monitor event: created, sampled, uploaded or terminated. Called on the
 * monitor's background executor.
 */
public interface EventListener {
    default void onEventCreated(HybridEvent event) {
    }

    default void onEventSampled(HybridEvent event) {
    }

    default void onEventUploaded(HybridEvent event) {
    }

    default void onEventTerminated(HybridEvent event) {
    }
}
