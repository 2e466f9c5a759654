/*
 * Tracks the last server-time sample and offset passed in by ServerTimeSync. It detects when the
 * offset grows by more than one minute between two consecutive samples.
 */
package com.bytedance.ies.ugc.time;

import com.bytedance.ies.ugc.time.api.TimeJumpListener;
import com.bytedance.ies.ugc.time.event.TimeJumpEvent;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;

@Metadata
public final class TimeJumpState {

    public long lastCalculateTime;
    public long lastTimeInterval;
    public final long jumpThreshold = TimeUnit.MINUTES.toMillis(1);

    public CopyOnWriteArrayList<TimeJumpListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The new values are stored before the comparison, so each call checks only against the sample
     * just before it.
     */
    public final void update(long newLastCalculateTime, long newTimeInterval) {
        long oldLastCalculateTime = this.lastCalculateTime;
        this.lastCalculateTime = newLastCalculateTime;
        long oldTimeInterval = this.lastTimeInterval;
        this.lastTimeInterval = newTimeInterval;
        long timeDiff = newTimeInterval - oldTimeInterval;
        String message = "oldLastCalculateTime: " + oldLastCalculateTime + ", newLastCalculateTime: " + newLastCalculateTime + ", oldTimeInterval: " + oldTimeInterval + ", newTimeInterval: " + newTimeInterval;
        // Skipped while the old offset is still 0, on the first sample. Only forward jumps count:
        // old 60,000 and new 130,000 give a diff of 70,000, above the 60,000 threshold, while a
        // drop of any size is ignored.
        if (oldTimeInterval > 0 && timeDiff > this.jumpThreshold) {
            for (TimeJumpListener listener : this.listeners) {
                // the event is built but not handed to the listener
                new TimeJumpEvent(oldLastCalculateTime, newLastCalculateTime, timeDiff);
            }
        }
    }
}
