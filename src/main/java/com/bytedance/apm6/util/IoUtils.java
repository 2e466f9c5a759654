package com.bytedance.apm6.util;

import java.io.Closeable;

/**
 * Stream helpers of the APM SDK.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the stream or channel, if any, and ignores a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing more to do with a stream that will not close
        }
    }
}
