/*
 * Fixed-name shortcut into the shared registry lookup, like the auto-test one, cached after the
 * first load.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class SkyEyeConsumers extends ConsumerRegistry {
    public static final Companion Companion3 = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EventConsumer getSkyEyeConsumer() {
            // Returns the no-op consumer if the class or its INSTANCE field can't be loaded.
            return ConsumerRegistry.Companion.getConsumer("com.bytedance.helios.tools.skyeye.SkyEyeConsumer");
        }
    }
}
