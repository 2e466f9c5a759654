package com.ss.android.ugc.aweme.debug;

import com.ss.android.ugc.sicily.app.AppInfo2;

/**
 * Whether debug-only checks and logs run: on in a debuggable build of the app, off otherwise.
 */
public final class DebugConfig {
    private DebugConfig() {
    }

    public static boolean isDebug() {
        return AppInfo2.instance.isDebuggable();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isOpen() {
        return isDebug();
    }
}
