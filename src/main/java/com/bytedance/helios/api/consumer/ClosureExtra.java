package com.bytedance.helios.api.consumer;

/**
 * How a resource opened by an event was closed; carried with the event, nothing in this tree
 * reads into it.
 */
public final class ClosureExtra {
}
