// Stand-in for the maker's common utility SDK logger: debug logging follows the device's log
// level for the "Logger" tag.
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static boolean debug() {
        return Log.isLoggable("Logger", Log.DEBUG);
    }
}
