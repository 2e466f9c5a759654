package com.bytedance.helios.api.consumer;

/**
 * The anchor (the resource opened earlier) that a closing event is matched with; carried with the
 * event, nothing in this tree reads into it.
 */
public final class AnchorExtra {
}
