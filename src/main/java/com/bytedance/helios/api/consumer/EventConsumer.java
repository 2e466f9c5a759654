/*
 * Single-method callback that receives Event objects; registry lookups return it.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;

@Metadata
public interface EventConsumer {
    void onEvent(Event event);
}
