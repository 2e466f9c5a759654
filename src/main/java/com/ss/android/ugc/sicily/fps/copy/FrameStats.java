/*
 * Accumulates frame durations into a four-slot array (start time, frame count, minimum, maximum),
 * with dirty showing that something was recorded since the last reset.
 */
package com.ss.android.ugc.sicily.fps.copy;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Data store for frame statistics. Not synchronized.
 */
public class FrameStats {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean dirty;

    // start time, frame count, min, max
    public long[] stats = new long[4];

    public void reset() {
        stats[0] = 0;
        stats[1] = 0;
        // The minimum starts at Long.MAX_VALUE so the first recorded duration becomes it; after
        // durations 16, 33 and 8 the slots hold count 3, minimum 8 and maximum 33.
        stats[2] = Long.MAX_VALUE;
        stats[3] = 0;
        dirty = false;
    }

    public void recordFrame(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 50327).isSupported) {
            return;
        }
        // Zero means no start time yet, so the clock is read only at the first frame after a
        // reset.
        if (stats[0] == 0) {
            stats[0] = SystemClock.uptimeMillis();
        }
        stats[1] += 1;
        if (duration < stats[2]) {
            stats[2] = duration;
        }
        if (duration > stats[3]) {
            stats[3] = duration;
        }
        dirty = true;
    }
}
