/*
 * Event with a fixed name and payload and a changeable state string.
 */
package com.bytedance.ies.xbridge.base.runtime.depend;

public final class RuntimeEvent {
    /**
     * Starts empty rather than null; setState overwrites it.
     */
    public String state = "";
    public final String eventName;
    public final EventPayload payload;

    public RuntimeEvent(String eventName, EventPayload payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    public final void setState(String state) {
        this.state = state;
    }
}
