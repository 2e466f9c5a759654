package com.bytedance.ies.xbridge.event;

import com.bytedance.ies.xbridge.BridgeParams;

/**
 * An event sent through BridgeEventDispatcher: its name, when it was made (epoch milliseconds) and
 * its parameters, which may be null.
 */
public class BridgeEvent {
    public final String eventName;
    public final long timestamp;
    public BridgeParams params;

    public BridgeEvent(String eventName, long timestamp, BridgeParams params) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
    }
}
