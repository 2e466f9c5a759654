/*
 * Timing event usable with try-with-resources: the constructor records the start time, and close
 * measures the elapsed milliseconds and may pass the event to EventDispatcher.dispatch. Equality
 * and hashing use methodName, methodTimeCost and forceReport but not startTime.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PerfEvent implements Event, AutoCloseable {

    public final String methodName;
    public long methodTimeCost;
    public final boolean forceReport;
    public final long startTime;

    public PerfEvent() {
        // Mask 7 sets all three bits: empty method name, zero cost and no forced report.
        this(null, 0L, false, 7, null);
    }

    public PerfEvent(String methodName, long methodTimeCost, boolean forceReport) {
        this.methodName = methodName;
        this.methodTimeCost = methodTimeCost;
        this.forceReport = forceReport;
        this.startTime = System.currentTimeMillis();
    }

    // Kotlin default-argument constructor: each set bit in mask selects the default value
    public PerfEvent(String methodName, long methodTimeCost, boolean forceReport, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : methodName, (mask & 2) != 0 ? 0L : methodTimeCost, (mask & 4) != 0 ? false : forceReport);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerfEvent)) {
            return false;
        }
        PerfEvent perfEvent = (PerfEvent) obj;
        return Intrinsics.areEqual((Object) this.methodName, (Object) perfEvent.methodName) && this.methodTimeCost == perfEvent.methodTimeCost && this.forceReport == perfEvent.forceReport;
    }

    @Override
    public int hashCode() {
        String methodName = this.methodName;
        int methodNameHash = (methodName != null ? methodName.hashCode() : 0) * 31;
        long timeCost = this.methodTimeCost;
        int result = (methodNameHash + ((int) (timeCost ^ (timeCost >>> 32)))) * 31;
        int forceReportHash = this.forceReport ? 1 : 0;
        return result + forceReportHash;
    }

    // Measures elapsed time since construction; reports when forced or when it took more than 1 ms
    @Override
    public void close() {
        // Overwrites any cost given to the constructor; calling close again recomputes it from the
        // same start time and may dispatch again.
        this.methodTimeCost = System.currentTimeMillis() - this.startTime;
        // Example: a start at 1000 and a close at 1001 give cost 1, which is not reported unless
        // forceReport is true; a close at 1002 gives 2 and is dispatched.
        if (this.forceReport || this.methodTimeCost > 1) {
            EventDispatcher.dispatch(this);
        }
    }

    @Override
    public String toString() {
        return "PerfEvent(methodName=" + this.methodName + ", methodTimeCost=" + this.methodTimeCost + ", forceReport=" + this.forceReport + ")";
    }
}
