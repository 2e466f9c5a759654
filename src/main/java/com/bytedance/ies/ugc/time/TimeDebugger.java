/*
 * Holds a process-wide debug flag and log tag; the flag is set through
 * ServerTimeFacade.setDebugEnabled.
 */
package com.bytedance.ies.ugc.time;

import kotlin.Metadata;

@Metadata
public final class TimeDebugger {
    public static boolean debugEnabled;
    public static final TimeDebugger INSTANCE = new TimeDebugger();
    /**
     * Static and mutable, so a change is seen by every caller.
     */
    public static String TAG = "TimeManager";

    public final void log(String tag, String message) {
    }

    public final String getTAG() {
        return TAG;
    }

    public final void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
