/*
 * Abstract store for JsbEvent objects, with one shared instance held in a static field.
 */
package com.bytedance.helios.api.consumer;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class JsbEventStore {
    /**
     * Static and non-final, so it is null until some code assigns a concrete store.
     */
    public static JsbEventStore INSTANCE;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract void addJsbEvent(JsbEvent jsbEvent);

    public abstract List<JsbEvent> getJsbEvents();
}
