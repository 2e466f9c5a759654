package com.ss.android.ugc.asve.editor.nle;

/**
 * Time conversions between the VE editor, which counts in milliseconds, and the NLE model, which
 * counts in microseconds.
 */
public final class NleTimeUtilsKt {
    private NleTimeUtilsKt() {
    }

    /**
     * Milliseconds to microseconds.
     */
    public static final long convertTime(int millis) {
        return millis * 1000L;
    }

    /**
     * Microseconds to milliseconds, rounded down.
     */
    public static final long convertTime(long micros) {
        return micros / 1000L;
    }
}
