package com.bytedance.ug.sdk.luckydog.debug.log.upload;

import android.os.SystemClock;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

/**
 * Debug-mode upload of the SDK's event log. Calls that come within MIN_INTERVAL_MS of the last
 * upload are folded into it.
 */
public class AppLogUploader {
    private static final long MIN_INTERVAL_MS = 10_000L;
    private static long lastUploadTime = -1L;
    private static int pendingCount;

    public static synchronized void upload() {
        pendingCount++;
        long now = SystemClock.elapsedRealtime();
        if (lastUploadTime >= 0 && now - lastUploadTime < MIN_INTERVAL_MS) {
            return;
        }
        lastUploadTime = now;
        LuckyDogLogger.debug("AppLogUploader", "upload " + pendingCount + " pending log request(s)");
        pendingCount = 0;
    }
}
