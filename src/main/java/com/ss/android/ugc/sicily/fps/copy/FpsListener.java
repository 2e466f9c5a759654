package com.ss.android.ugc.sicily.fps.copy;

import android.util.Log;

/**
 * Takes each second's frame figures from FpsMonitor and keeps the last frame rate.
 */
public class FpsListener {
    public volatile double lastFps;

    /**
     * frames drawn in windowMillis, with the shortest and longest frame in milliseconds.
     */
    public void onFrameStats(long frames, long minFrameMillis, long maxFrameMillis, long windowMillis) {
        if (windowMillis <= 0) {
            return;
        }
        lastFps = frames * 1000.0 / windowMillis;
        if (SampleCollector.enabled) {
            Log.d("Fps", "fps=" + lastFps + " min=" + minFrameMillis + "ms max=" + maxFrameMillis + "ms");
        }
    }
}
