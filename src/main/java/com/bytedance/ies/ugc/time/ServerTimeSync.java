/*
 * Estimates server time as an offset added to SystemClock.elapsedRealtime, so wall-clock changes
 * on the device do not move the estimate. setServerTime turns a server timestamp and the
 * elapsed-realtime moment its request started into an offset. It persists that offset with the
 * matching server time through TimeStorage, fires the synced listeners once and feeds
 * TimeJumpState. getCurrentTime adds the offset back to elapsed realtime. Both methods synchronize
 * on the instance, and the constructor restores the saved offset so reads work before the first
 * sample.
 */
package com.bytedance.ies.ugc.time;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.ies.ugc.time.api.TimeStorage;
import com.bytedance.ies.ugc.time.api.TimeSyncedListener;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

@Metadata
public final class ServerTimeSync {

    /**
     * Property reference for mTimeInterval, handed to the notNull delegate on every get and set.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServerTimeSync.class), "mTimeInterval", "getMTimeInterval()J"))};

    public TimeStorage storage;
    /**
     * Holds the offset; a Kotlin notNull delegate throws if read before a value is set, which is
     * why the constructor sets it first.
     */
    public final kotlin.properties.ReadWriteProperty timeIntervalDelegate = kotlin.properties.Delegates.INSTANCE.notNull();

    public CopyOnWriteArrayList<TimeSyncedListener> syncedListeners = new CopyOnWriteArrayList<>();
    /**
     * Makes the synced listeners fire only for the first accepted sample of this instance.
     */
    public boolean syncedNotified;
    /**
     * When true, getCurrentTime returns System.currentTimeMillis and skips both the offset and the
     * stale-value check.
     */
    public boolean useSystemTime;
    public TimeJumpState timeJumpState;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final synchronized long getCurrentTime() {
        if (this.useSystemTime) {
            return System.currentTimeMillis();
        }
        long timeInterval = getMTimeInterval();
        String intervalLog = "getCurrentTime, interval: " + timeInterval;
        // A zero or negative offset counts as no sync, so 0 is returned; with the preference
        // storage a fresh install reads 0 here.
        if (timeInterval <= 0) {
            return 0;
        }
        long lastServerTime = this.storage.getLong("last_server_time");
        long interval = SystemClock.elapsedRealtime() + getMTimeInterval();
        String timeLog = "getCurrentTime, lastServerTime: " + lastServerTime + ", now: " + interval;
        // Returns 0 when the estimate is behind the server time saved with the offset, as after a
        // reboot resets elapsed realtime: saved 1,700,000,000,000 at elapsed 1,000,000 gives
        // offset 1,699,999,000,000, and at elapsed 500 the estimate 1,699,999,000,500 is lower.
        if (interval < lastServerTime) {
            return 0;
        }
        return interval;
    }

    public ServerTimeSync(Context context, TimeStorage timeStorage) {
        // An explicit storage wins; otherwise preferences are opened on the application context,
        // and with neither the constructor throws.
        if (timeStorage == null) {
            if (context != null) {
                this.storage = new SharedPrefsTimeStorage(context.getApplicationContext());
            } else {
                throw new IllegalArgumentException("context is null while storage api is null");
            }
        } else {
            this.storage = timeStorage;
        }
        setMTimeInterval(this.storage.getLong("time_interval"));
        this.timeJumpState = new TimeJumpState();
    }

    public final synchronized void setServerTime(long serverTime, long requestTime) {
        String requestLog = "setServerTime, serverTime: " + serverTime + ", requestTime: " + requestTime;
        // Both values must be positive, and requestTime must come from elapsedRealtime, since it
        // is subtracted from that clock.
        if (serverTime > 0 && requestTime > 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long duration = elapsedRealtime - requestTime;
            String durationLog = "currentTime: " + elapsedRealtime + ", duration: " + duration;
            // Only round trips of 1 to 10,000 ms are used; any other sample is dropped with no
            // state change.
            if (duration <= 10000 && duration > 0) {
                // Takes the server stamp as made halfway through the round trip: serverTime
                // 1,000,000 with duration 400 gives 1,000,200, and at elapsed 5,000 the offset is
                // 995,200.
                long calculatedServerTime = serverTime + (duration / 2);
                long currentTimeInterval = calculatedServerTime - elapsedRealtime;
                String calculateLog = "calculateServerTime: " + calculatedServerTime + ", currentTimeInterval: " + currentTimeInterval + ", lastTimeInterval: " + getMTimeInterval();
                // The offset is replaced only on the first sync or when the new one differs by
                // more than 10 s, so small jitter between samples leaves storage alone.
                if (getMTimeInterval() == 0 || Math.abs(currentTimeInterval - getMTimeInterval()) > 10000) {
                    setMTimeInterval(currentTimeInterval);
                    this.storage.putLong("last_server_time", calculatedServerTime);
                    this.storage.putLong("time_interval", currentTimeInterval);
                }
                // Fires on the first accepted sample even if the old offset was kept; the flag is
                // set after every listener has run.
                if (calculatedServerTime > 0 && !this.syncedNotified) {
                    for (TimeSyncedListener listener : this.syncedListeners) {
                        listener.onTimeSynced();
                    }
                    this.syncedNotified = true;
                }
                // Every accepted sample reaches TimeJumpState, including ones that did not replace
                // the stored offset.
                this.timeJumpState.update(calculatedServerTime, currentTimeInterval);
            }
        }
    }

    private final long getMTimeInterval() {
        return ((Number) this.timeIntervalDelegate.getValue(this, delegatedProperties[0])).longValue();
    }

    private final void setMTimeInterval(long interval) {
        this.timeIntervalDelegate.setValue(this, delegatedProperties[0], Long.valueOf(interval));
    }
}
