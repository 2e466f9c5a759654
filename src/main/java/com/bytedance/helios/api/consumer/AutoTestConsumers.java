/*
 * Fixed-name shortcut into the shared registry lookup, which loads and caches the consumer once or
 * returns the no-op consumer when loading fails.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class AutoTestConsumers extends ConsumerRegistry {
    public static final Companion Companion2 = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EventConsumer getAutoTestConsumer() {
            // The class is resolved by name at runtime, so this code needs no compile-time
            // reference to it.
            return ConsumerRegistry.Companion.getConsumer("com.bytedance.helios.tools.autotest.AutoTestConsumer");
        }
    }
}
