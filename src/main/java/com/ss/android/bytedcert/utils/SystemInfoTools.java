package com.ss.android.bytedcert.utils;

/**
 * Readings of the system the verification screens time themselves with.
 */
public final class SystemInfoTools {
    private SystemInfoTools() {
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
