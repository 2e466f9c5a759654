/*
 * Empty marker interface shared by the event classes that consumers receive.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;

@Metadata
public interface Event {
}
