package com.bytedance.helios.api.consumer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class ConsumerRegistry implements EventConsumer {

    public static final Companion Companion = new Companion(null);
    /**
     * Cache keyed by class name, shared by every registry subclass. The map is wrapped so that
     * every access locks on it; entries are only added inside the synchronized block on this map.
     */
    public static Map<String, EventConsumer> consumers = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final EventConsumer noOpConsumer = new EventConsumer() {
        @Override
        public void onEvent(Event event) {
        }
    };

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Loads the consumer singleton by class name once; falls back to a no-op consumer if it can't be loaded
        public final EventConsumer getConsumer(String clsName) {
            // The first read lets cached names skip the loading block. The second check under the lock
            // stops two threads from loading the same name twice.
            if (ConsumerRegistry.consumers.get(clsName) == null) {
                synchronized (ConsumerRegistry.consumers) {
                    if (ConsumerRegistry.consumers.get(clsName) == null) {
                        Map<String, EventConsumer> map = ConsumerRegistry.consumers;
                        EventConsumer eventConsumer;
                        try {
                            Class<?> cls = Class.forName(clsName);
                            // Reads the static INSTANCE field. For a static field, Field.get
                            // ignores its argument.
                            Object obj = cls.getField("INSTANCE").get(cls);
                            if (obj != null) {
                                eventConsumer = (EventConsumer) obj;
                            } else {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                        } catch (Throwable th) {
                            eventConsumer = ConsumerRegistry.noOpConsumer;
                        }
                        map.put(clsName, eventConsumer);
                    }
                }
            }
            EventConsumer registered = ConsumerRegistry.consumers.get(clsName);
            if (registered == null) {
                Intrinsics.throwNpe();
            }
            return registered;
        }
    }
}
