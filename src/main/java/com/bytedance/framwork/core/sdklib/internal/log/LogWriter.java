package com.bytedance.framwork.core.sdklib.internal.log;

import android.util.Log;

import com.bytedance.apm6.util.IoUtils;
import com.bytedance.framwork.core.sdklib.internal.SdkContext;

import java.io.File;
import java.io.FileWriter;

/**
 * Appends the SDK's error lines to a log file of the day in the SDK's log folder. Before the
 * SDK has a context there is no folder, and the line goes nowhere.
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static synchronized void write(String tag, String msg, Throwable t) {
        File dir = SdkContext.getLogDir();
        if (dir == null) {
            return;
        }
        long now = System.currentTimeMillis();
        File file = new File(dir, android.text.format.DateFormat.format("yyyyMMdd", now) + ".log");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(android.text.format.DateFormat.format("HH:mm:ss", now) + " " + tag + " " + msg);
            if (t != null) {
                writer.write("\n" + Log.getStackTraceString(t));
            }
            writer.write("\n");
        } catch (Exception ignored) {
            // a log line that cannot be written is dropped
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }
}
