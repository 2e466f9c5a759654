/*
 * Writes bridge error messages to the Android log under the fixed XBridge tag, through one shared
 * instance.
 */
package com.bytedance.ies.xbridge.support;

import android.util.Log;

/**
 * The bridge's own error log.
 */
public final class BridgeLogger {
    public static final BridgeLogger instance = new BridgeLogger();

    private static final String TAG = "XBridge";

    private BridgeLogger() {
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }
}
