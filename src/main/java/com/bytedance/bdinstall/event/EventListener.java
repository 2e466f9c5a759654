package com.bytedance.bdinstall.event;

/**
 * Receives the events of one type posted on the install EventBus.
 */
public interface EventListener<Event> {
    void onEvent(Event event);
}
