/*
 * Mutable holder of an enabled flag and a count, which start at false and 0 until a caller assigns
 * them.
 */
package com.ss.android.ugc.aweme.im.service.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ConfigFlags {
    public static final Companion Companion = new Companion(null);
    public boolean enabled;
    public int count;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Synthetic constructor that takes a marker, used by the static Companion(null) field, and
         * just delegates to the no-argument constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
