package com.ss.android.ugc.aweme.simreporter.util;

import android.content.Context;

/**
 * Memory figures for the play reports.
 */
public class MemoryUtils {
    /** The Java heap the app uses now, in KB. */
    public static int getUsedMemory(Context context) {
        Runtime runtime = Runtime.getRuntime();
        return (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
}
