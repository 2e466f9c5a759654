/*
 * Single-method callback for PrivacyEvent objects, separate from the Event consumer.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;

@Metadata
public interface EventListener {
    void onEvent(PrivacyEvent privacyEvent);
}
