package com.bytedance.ies.xbridge.event;

/**
 * Receives the events of the names it is registered for with BridgeEventDispatcher.
 */
public abstract class BridgeEventSubscriber {
    public abstract void onEvent(BridgeEvent event);
}
