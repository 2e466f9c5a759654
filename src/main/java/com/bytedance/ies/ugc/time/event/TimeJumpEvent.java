/*
 * Immutable value holding the server times on either side of an offset jump and the size of that
 * jump. equals, hashCode and toString all cover all three fields.
 */
package com.bytedance.ies.ugc.time.event;

import kotlin.Metadata;

@Metadata
public final class TimeJumpEvent {

    public final long oldTime;

    public final long newTime;
    public final long timeDiff;

    public TimeJumpEvent(long oldTime, long newTime, long timeDiff) {
        this.oldTime = oldTime;
        this.newTime = newTime;
        this.timeDiff = timeDiff;
    }

    /**
     * Equal only to another TimeJumpEvent whose three fields all match; null or any other type
     * gives false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimeJumpEvent) {
                TimeJumpEvent other = (TimeJumpEvent) obj;
                if (this.oldTime == other.oldTime && this.newTime == other.newTime && this.timeDiff == other.timeDiff) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long oldTime = this.oldTime;
        long newTime = this.newTime;
        long timeDiff = this.timeDiff;
        // Folds each long to an int by XORing its high and low halves, then combines them as
        // (a*31+b)*31+c, so equal events always hash alike.
        return (((((int) (oldTime ^ (oldTime >>> 32))) * 31) + ((int) (newTime ^ (newTime >>> 32)))) * 31) + ((int) (timeDiff ^ (timeDiff >>> 32)));
    }

    public final String toString() {
        return "TimeJumpEvent(oldTime=" + this.oldTime + ", newTime=" + this.newTime + ", timeDiff=" + this.timeDiff + ")";
    }
}
