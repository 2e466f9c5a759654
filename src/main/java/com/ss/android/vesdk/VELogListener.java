package com.ss.android.vesdk;

/**
 * Receives the SDK's log lines with their level: 0 and 1 errors, 2 debug, 3 info, 4 warnings.
 */
public interface VELogListener {
    void onLog(int level, String message);
}
