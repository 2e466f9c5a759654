package com.bytedance.helios.api.consumer;

/**
 * Hands each Helios event to the consumers that the tools register (sky-eye and auto-test);
 * a consumer that is not in the build is the registry's no-op consumer.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void dispatch(Event event) {
        SkyEyeConsumers.Companion3.getSkyEyeConsumer().onEvent(event);
        AutoTestConsumers.Companion2.getAutoTestConsumer().onEvent(event);
    }
}
