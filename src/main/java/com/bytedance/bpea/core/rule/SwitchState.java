/*
 * Process-wide feature flags kept in static fields, read and written through the singleton so
 * BpeaSwitch and rule code see one shared state.
 */
package com.bytedance.bpea.core.rule;

import kotlin.Metadata;

@Metadata
public final class SwitchState {
    public static final SwitchState INSTANCE = new SwitchState();
    public static boolean debugEnabled;
    /**
     * Readable here, but no method in this class sets it.
     */
    public static boolean bypassEnabled;
    public static boolean logEnabled;

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public final boolean isBypassEnabled() {
        return bypassEnabled;
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    public final void setLogEnabled(boolean z) {
        logEnabled = z;
    }

    public final void setDebugEnabled(boolean z) {
        debugEnabled = z;
    }
}
