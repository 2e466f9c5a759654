package com.bytedance.android.monitorV2.listener;

import com.bytedance.android.monitorV2.event.HybridEvent;

/**
 * Hears the steps of a monitor event: created, sampled, uploaded or terminated. Called on the
 * monitor's background executor.
 */
public interface EventListener {
    void onEventCreated(HybridEvent event);

    void onEventSampled(HybridEvent event);

    void onEventUploaded(HybridEvent event);

    void onEventTerminated(HybridEvent event);
}
