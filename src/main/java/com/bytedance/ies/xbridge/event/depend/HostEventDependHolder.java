/*
 * Holds a host-supplied IHostEventDepend in an instance field, with one static holder instance
 * reached through the Companion accessor.
 */
package com.bytedance.ies.xbridge.event.depend;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class HostEventDependHolder {
    public static final Companion Companion = new Companion(null);
    public static HostEventDependHolder instance;
    public IHostEventDepend hostEventDepend;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the static field as is, so callers get null until something assigns it and must
         * check before use.
         */
        public final HostEventDependHolder getInstance() {
            return HostEventDependHolder.instance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
