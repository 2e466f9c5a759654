package com.bytedance.bus.error;

import android.util.Log;

import com.bytedance.bus.store.Store;

/**
 * Reports a component's error to the log, with the value its store held at the time.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Store store, String message, ErrorOptions errorOptions, int priority) {
        String module = errorOptions != null ? errorOptions.moduleName : null;
        Object value = store != null ? store.get() : null;
        Log.println(priority, "bus", (module != null ? module + ": " : "") + message + " (value " + value + ")");
    }
}
