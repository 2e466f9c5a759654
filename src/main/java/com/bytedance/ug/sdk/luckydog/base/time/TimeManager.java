/*
 * Keeps an offset between SystemClock.elapsedRealtime and server time so the SDK can compute
 * server-aligned timestamps. updateServerTime checks each server sample against its round-trip
 * time and derives an offset. It persists the offset and server time through LocalSettingsHelper,
 * then runs TimeDiffEvent's drift check and notifies the delay listener. getCurrentTimeStamp adds
 * the offset to elapsedRealtime; it returns 0 when no offset is known or the result falls before
 * the last stored server time.
 */
package com.bytedance.ug.sdk.luckydog.base.time;

import android.os.SystemClock;

import com.bytedance.ug.sdk.luckydog.api.callback.DelayListener;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.settings.LocalSettingsHelper;

public class TimeManager {
    public static volatile TimeManager instance;
    public volatile DelayListener listener;
    public volatile long serverTime;
    /**
     * Loaded from local settings at construction, so an offset learned earlier is used before any
     * new sample arrives; 0 means unknown.
     */
    public volatile long timeInterval = LocalSettingsHelper.getTimeInterval();

    public static TimeManager getInstance() {
        if (instance == null) {
            synchronized (TimeManager.class) {
                if (instance == null) {
                    instance = new TimeManager();
                }
            }
        }
        return instance;
    }

    public long getCurrentTimeStamp() {
        long ret = computeCurrentTime();
        LuckyDogLogger.info("TimeManager", "getCurrentTimeStamp() = " + ret);
        return ret;
    }

    private long computeCurrentTime() {
        long interval = timeInterval;
        if (interval > 0) {
            long lastServerTime = LocalSettingsHelper.getLastServerTime();
            long currentTime = SystemClock.elapsedRealtime() + interval;

            // A result earlier than the stored server time, as when elapsedRealtime has restarted
            // since the offset was saved, is rejected as 0.
            if (currentTime >= lastServerTime) {
                LuckyDogLogger.warn("TimeManager", "current time correct, current = " + currentTime);
                return currentTime;
            } else {
                LuckyDogLogger.warn("TimeManager", "current time < lastServerTime, current = " + currentTime);
                return 0;
            }
        }
        LuckyDogLogger.warn("TimeManager", "current time is 0");
        return 0;
    }

    public void updateServerTime(long serverTime, long localTime) {
        // Rejects non-positive samples and any sample older than the newest accepted one; an equal
        // value passes.
        if (serverTime <= 0 || (this.serverTime > 0 && serverTime < this.serverTime)) {
            LuckyDogLogger.warn("TimeManager", "serverTime < mCurrentServerTime: " + serverTime + " " + this.serverTime);
            return;
        }
        long receivedTime = SystemClock.elapsedRealtime();
        // Compared with elapsedRealtime, which guarantees the offset computed below is never
        // negative.
        if (serverTime < receivedTime) {
            LuckyDogLogger.error("TimeManager", "serverTime < currentTimeStamp: " + serverTime + " " + receivedTime);
            return;
        }

        // localTime has to be the elapsedRealtime reading from when the request was sent; round
        // trips outside 1 to 10000 ms are dropped.
        long duration = receivedTime - localTime;
        if (duration > 10000 || duration <= 0) {
            LuckyDogLogger.warn("TimeManager", "duration not valid: " + duration);
            return;
        }

        // offset = half the round trip + server time - local receive time
        long timeInterval = (duration / 2) + serverTime - receivedTime;
        if (this.timeInterval == 0) {
            LuckyDogLogger.debug("TimeManager", "mTimeInterval is : " + timeInterval);
            this.timeInterval = timeInterval;
            LocalSettingsHelper.setLastServerTime(serverTime);
            LocalSettingsHelper.setTimeInterval(timeInterval);
        } else {
            // An existing offset is replaced only when the new one differs by more than 10000 ms;
            // smaller shifts keep the old offset, but serverTime still advances below.
            if (Math.abs(timeInterval - this.timeInterval) > 10000) {
                LuckyDogLogger.debug("TimeManager", "new timeInterval: " + this.timeInterval + " -> " + timeInterval);
                this.timeInterval = timeInterval;
                LocalSettingsHelper.setLastServerTime(serverTime);
                LocalSettingsHelper.setTimeInterval(timeInterval);
            } else {
                LuckyDogLogger.warn("TimeManager", "timeInterval too close: " + this.timeInterval + " -> " + timeInterval);
            }
        }

        LuckyDogLogger.debug("TimeManager", "new server time: " + this.serverTime + " -> " + serverTime);
        this.serverTime = serverTime;

        // Runs after timeInterval is set, so the drift check sees the new offset; the listener
        // then receives the corrected timestamp, which can be 0.
        TimeDiffEvent.syncTime();

        if (listener != null) {
            listener.onDelay(getCurrentTimeStamp());
        }
    }
}
