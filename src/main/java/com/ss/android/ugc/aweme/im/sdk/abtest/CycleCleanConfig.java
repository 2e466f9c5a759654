/*
 * Immutable Gson-mapped settings pairing a success flag and interval with a failure flag and
 * interval. The no-argument constructor goes through the mask constructor with every bit set, so a
 * default instance is all false and zero. equals compares all four fields without the patch hook,
 * while hashCode and toString consult PatchProxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CycleCleanConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("cycle_fail")
    public final boolean fail;
    @SerializedName("cycle_fail_interval")
    public final int failIntervalsTime;
    @SerializedName("cycle_success")
    public final boolean success;
    @SerializedName("cycle_success_interval")
    public final int successIntervalsTime;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Every field is primitive, so the comparison needs no null handling.
            return (obj instanceof CycleCleanConfig) && this.success == ((CycleCleanConfig) obj).success && this.fail == ((CycleCleanConfig) obj).fail && this.successIntervalsTime == ((CycleCleanConfig) obj).successIntervalsTime && this.failIntervalsTime == ((CycleCleanConfig) obj).failIntervalsTime;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10166);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int successHash = this.success ? 1 : 0;
        int failHash = this.fail ? 1 : 0;
        // Booleans hash as 1 or 0, and Integer.hashCode returns the value itself. For example,
        // success=true, fail=false and intervals 5 and 7 give ((1*31+0)*31+5)*31+7 = 29953.
        return ((((successHash * 31) + failHash) * 31) + Integer.hashCode(this.successIntervalsTime)) * 31 + Integer.hashCode(this.failIntervalsTime);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10167);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "CycleCleanConfig(success=" + this.success + ", fail=" + this.fail + ", successIntervalsTime=" + this.successIntervalsTime + ", failIntervalsTime=" + this.failIntervalsTime + ")";
    }

    public CycleCleanConfig(boolean success, boolean fail, int successIntervalsTime, int failIntervalsTime) {
        this.success = success;
        this.fail = fail;
        this.successIntervalsTime = successIntervalsTime;
        this.failIntervalsTime = failIntervalsTime;
    }

    // Each bit set in mask replaces the matching argument with its default.
    public CycleCleanConfig(boolean success, boolean fail, int successIntervalsTime, int failIntervalsTime, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 cover success, fail, successIntervalsTime and failIntervalsTime in
        // that order. For example, mask 5 with (true, true, 3, 4) yields (false, true, 0, 4).
        this((mask & 1) != 0 ? false : success, (mask & 2) != 0 ? false : fail, (mask & 4) != 0 ? 0 : successIntervalsTime, (mask & 8) != 0 ? 0 : failIntervalsTime);
    }

    public CycleCleanConfig() {
        // Mask 15 sets all four bits, so the argument values passed here are ignored.
        this(false, false, 0, 0, 15, null);
    }
}
