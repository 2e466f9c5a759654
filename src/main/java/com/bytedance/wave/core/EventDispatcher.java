/*
 * Sends each TaskEvent to the registered listeners in the order they were added. A Throwable from
 * one listener is caught and passed to WaveReporter under code 777005, together with the event
 * owner and the stack trace text that truncatedStackTrace builds with the largest int as its
 * limit.
 */
package com.bytedance.wave.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Metadata;

@Metadata
public final class EventDispatcher implements EventListener {

    public final List<EventListener> listeners = new ArrayList<>();

    public final void addListener(EventListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onEvent(TaskEvent event) {
        for (EventListener listener : this.listeners) {
            try {
                listener.onEvent(event);
            } catch (Throwable error) {
                StringBuilder builder = new StringBuilder();
                builder.append("EventObserver event:").append(event.owner).append(" run error:").append(StackTraceUtilsKt.truncatedStackTrace(error, Integer.MAX_VALUE));
                // With DefaultReporter installed this call throws, which leaves onEvent, so the
                // listeners after the failing one do not see the event.
                WaveReporter.INSTANCE.report(builder.toString(), 777005, error);
            }
        }

    }
}
