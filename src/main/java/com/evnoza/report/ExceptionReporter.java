package com.evnoza.report;

import android.util.Log;

import com.evnoza.tools.Logger2;

/**
 * Records an exception the engine caught and went on from, with its stack trace.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void reportException(Throwable throwable) {
        Logger2.error("ExceptionReporter", Log.getStackTraceString(throwable));
    }
}
