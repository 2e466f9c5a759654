/*
 * Mutable counters of pending, failed and preloaded entries returned by getPreloadStats.
 */
package com.ss.android.ugc.aweme.video.preload;

public class PreloadStats {
    public int pendingCount;
    public int failedCount;
    public int preloadedCount;
}
