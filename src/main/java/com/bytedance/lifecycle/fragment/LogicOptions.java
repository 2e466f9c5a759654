/*
 * Holds one mutable enabled flag that defaults to false when built with the no-argument
 * constructor.
 */
package com.bytedance.lifecycle.fragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LogicOptions {
    public boolean enabled;

    public LogicOptions(boolean enabled) {
        this.enabled = enabled;
    }

    // Default-argument constructor: bit 0 of the mask selects the default value.
    public LogicOptions(boolean enabled, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 1 forces false whatever enabled is, and a mask of 0 keeps the
        // value passed in.
        this((mask & 1) != 0 ? false : enabled);
    }

    /**
     * Passes a mask of 1, so the flag is false.
     */
    public LogicOptions() {
        this(false, 1, null);
    }
}
