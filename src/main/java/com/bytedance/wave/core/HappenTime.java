/*
 * Records a moment as two millisecond readings, wall-clock time and SystemClock.uptimeMillis, with
 * value equality over both and subtraction done on each field separately.
 */
package com.bytedance.wave.core;

import android.os.SystemClock;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class HappenTime {
    public final long absoluteTimeMs;

    public final long systemTimeMs;

    /**
     * Subtracts each clock separately, e.g. (1000, 50) minus (400, 20) gives (600, 30); the result
     * is a duration held in the same type.
     */
    public final HappenTime minus(HappenTime other) {
        long absoluteDiff = this.absoluteTimeMs - other.absoluteTimeMs;
        long systemDiff = this.systemTimeMs - other.systemTimeMs;
        return new HappenTime(absoluteDiff, systemDiff);
    }

    public HappenTime(long absoluteTimeMs, long systemTimeMs) {
        this.absoluteTimeMs = absoluteTimeMs;
        this.systemTimeMs = systemTimeMs;
    }

    /**
     * Mask value 1 replaces absoluteTimeMs with System.currentTimeMillis and mask value 2 replaces
     * systemTimeMs with the uptime, so mask 3, as TaskNode passes it, stamps the current moment
     * and ignores both arguments.
     */
    public HappenTime(long absoluteTimeMs, long systemTimeMs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? System.currentTimeMillis() : absoluteTimeMs, (mask & 2) != 0 ? SystemClock.uptimeMillis() : systemTimeMs);
    }

    public HappenTime() {
        this(0L, 0L, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HappenTime) {
                HappenTime time = (HappenTime) other;
                if (this.absoluteTimeMs == time.absoluteTimeMs && this.systemTimeMs == time.systemTimeMs) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields, so two times that are equal under equals also hash equally.
        return Long.hashCode(this.absoluteTimeMs) * 31 + Long.hashCode(this.systemTimeMs);
    }

    @Override
    public String toString() {
        String text = "HappenTime(absoluteTimeMs=" + this.absoluteTimeMs + ", systemTimeMs=" + this.systemTimeMs + ")";
        return text;
    }
}
