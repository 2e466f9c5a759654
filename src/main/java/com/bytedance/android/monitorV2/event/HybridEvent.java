package com.bytedance.android.monitorV2.event;

import com.bytedance.android.monitorV2.MonitorHub;
import com.bytedance.android.monitorV2.executor.BackgroundExecutor;
import com.bytedance.android.monitorV2.entity.EventMeta;
import com.bytedance.android.monitorV2.entity.EventSampler;
import com.bytedance.android.monitorV2.listener.EventListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Base event: each instance gets a fresh random id, an empty state, empty attributes, new meta and
 * the listener current at construction.
 */
@Metadata
public class HybridEvent {

    /**
     * The type of this event.
     */
    public String eventType;

    /**
     * The unique id of this event.
     */
    public UUID eventId;

    /**
     * The current state of this event.
     */
    public EventState state;

    /**
     * The event parameters.
     */
    public JSONObject params;

    /**
     * Extra attributes of this event.
     */
    public Map<String, Object> attributes;

    /**
     * The meta data of this event.
     */
    public EventMeta meta;

    /**
     * The sampler used by this event.
     */
    public EventSampler sampler;

    public EventListener listener;

    /**
     * The listener is read from MonitorHub once, here. A later change to the hub's listener does
     * not reach this event unless the field is reassigned.
     */
    public HybridEvent(String eventType) {
        this.eventType = eventType;
        eventId = UUID.randomUUID();
        state = new EventState();
        // LinkedHashMap keeps attributes in insertion order.
        attributes = new LinkedHashMap<>();
        meta = new EventMeta();
        listener = MonitorHub.INSTANCE.getListener();
    }

    @Override
    public String toString() {
        return "HybridEvent(eventType='" + eventType + "', eventId=" + eventId + ", state=" + state + ")";
    }

    /**
     * Both action and reason start as null until a caller sets them.
     */
    @Metadata
    public static final class EventState {

        public EventAction action;

        public TerminateReason reason;

    }

    public enum EventAction {
        /**
         * The event has been created.
         */
        EVENT_CREATE,

        /**
         * The event has been terminated.
         */
        EVENT_TERMINATED,

        /**
         * The event has been dropped by sampling.
         */
        SAMPLE_THROW,

        /**
         * The event has been uploaded.
         */
        EVENT_UPLOAD
    }

    public enum TerminateReason {
        /**
         * The switch is not open.
         */
        SWITCH_OFF,

        /**
         * Illegal event params are given.
         */
        PARAM_EXCEPTION,

        /**
         * An exception was caught.
         */
        CATCH_EXCEPTION,
        /**
         * Duplicate events are reported.
         */
        EVENT_REPEATED,
        /**
         * Invalid event.
         */
        INVALID_CASE
    }

    /**
     * Listener callbacks run on the single background thread, after this method returns. Callbacks
     * queued from one thread fire in the order the notify calls were made.
     */
    public final void notifyCreated() {
        BackgroundExecutor.INSTANCE.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                listener.onEventCreated(HybridEvent.this);
                return Unit.INSTANCE;
            }
        });
    }

    public final void notifySampled() {
        BackgroundExecutor.INSTANCE.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                listener.onEventSampled(HybridEvent.this);
                return Unit.INSTANCE;
            }
        });
    }

    public final void notifyUploaded() {
        BackgroundExecutor.INSTANCE.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                listener.onEventUploaded(HybridEvent.this);
                return Unit.INSTANCE;
            }
        });
    }

    public final void setMeta(EventMeta meta) {
        this.meta = meta;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void onEventTerminated(TerminateReason reason) {
        // The reason is set on the calling thread before the callback is queued, so the listener
        // sees it when it runs.
        state.reason = reason;
        BackgroundExecutor.INSTANCE.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                listener.onEventTerminated(HybridEvent.this);
                return Unit.INSTANCE;
            }
        });
    }
}
