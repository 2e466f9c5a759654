/*
 * Holds one public mutable static switch, on by default, and the singleton's isEnabled reads it.
 */
package com.ss.android.ugc.asve.c;

import kotlin.Metadata;

@Metadata
public final class FeatureFlags {
    /**
     * Any code can assign this field directly, and isEnabled returns whatever value it holds at
     * the time.
     */
    public static boolean enabled = true;
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public final boolean isEnabled() {
        return enabled;
    }
}
