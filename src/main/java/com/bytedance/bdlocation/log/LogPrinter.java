/*
 * Sends each of the five log levels straight to the matching android.util.Log call, passing the
 * tag, message and throwable unchanged; it is one Printer that Logger can feed.
 */
package com.bytedance.bdlocation.log;

import android.util.Log;

/**
 * The default output of the SDK's log: android.util.Log.
 */
public class LogPrinter implements Printer {
    @Override
    public void v(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
