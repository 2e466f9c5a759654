/*
 * Detects jumps in the clock offset kept by TimeManager and publishes them on the EventBus. Each
 * event carries the previous and current corrected timestamps and the change in offset. syncTime
 * is the synchronized entry point and swallows any failure. checkTimeDrift keeps the last
 * timestamp and offset in static fields between calls, so each call compares against the one
 * before.
 */
package com.bytedance.ug.sdk.luckydog.base.time;

import com.bytedance.ug.sdk.luckydog.base.callback.EventBus;

import java.util.concurrent.TimeUnit;

public class TimeDiffEvent {
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final long previousTime;
    public final long currentTime;
    public final long duration;

    public static long lastTimeStamp = 0;
    public static long lastTimeInterval = 0;
    public static synchronized void syncTime() {
        try {
            checkTimeDrift();
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void checkTimeDrift() {
        TimeManager timeManager = TimeManager.getInstance();

        long prevTimeStamp = lastTimeStamp;
        long curTimeStamp = timeManager.getCurrentTimeStamp();
        lastTimeStamp = curTimeStamp;
        long prevTimeInterval = lastTimeInterval;
        long curTimeInterval = timeManager.timeInterval;
        lastTimeInterval = curTimeInterval;

        // With an offset of 5000 ms last time and 70000 ms now, deltaTime is 65000, above 60000,
        // so an event is published. The first call (prevTimeInterval 0), a drop in offset, or a
        // rise of 60000 ms or less never publishes.
        long deltaTime = curTimeInterval - prevTimeInterval;

        // only a clock offset jump of more than one minute is published
        if (prevTimeInterval > 0 && deltaTime > ONE_MINUTE_MILLIS) {
            publish(prevTimeStamp, curTimeStamp, deltaTime);
        }
    }

    public TimeDiffEvent(long previousTime, long currentTime, long duration) {
        this.previousTime = previousTime;
        this.currentTime = currentTime;
        this.duration = duration;
    }

    public static void publish(long previousTime, long currentTime, long duration) {
        EventBus.post(new TimeDiffEvent(previousTime, currentTime, duration));
    }
}
