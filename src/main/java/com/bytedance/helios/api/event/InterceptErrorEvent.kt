package com.bytedance.helios.api.event

import com.bytedance.helios.api.consumer.Event

/**
 * An interception that failed: the exception, a label of the step that failed, and the values
 * that tell which call it was.
 */
data class InterceptErrorEvent(
    val e: Throwable,
    val label: String,
    val metaHeaders: Map<String, String>
) : Event
