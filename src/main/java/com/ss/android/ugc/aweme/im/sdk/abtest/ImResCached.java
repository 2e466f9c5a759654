/*
 * Holds a pair of ints named enable and time_expired for Gson, with Kotlin-style defaults of 0 and
 * value equality over both fields. hashCode and toString defer to PatchProxy first, while equals
 * does not.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata
public final class ImResCached {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("enable")
    public final int enable;
    @SerializedName("time_expired")
    public final int timeExpired;

    public ImResCached(int enable, int timeExpired) {
        this.enable = enable;
        this.timeExpired = timeExpired;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public ImResCached(int enable, int timeExpired, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives (0, 0); mask 1 zeroes enable and keeps the passed timeExpired;
        // mask 0 keeps both.
        this((mask & 1) != 0 ? 0 : enable, (mask & 2) != 0 ? 0 : timeExpired);
    }

    public ImResCached() {
        // Both bits are set, so the no-argument form is ImResCached(0, 0).
        this(0, 0, 3, null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10616);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Example: enable 1 and timeExpired 60 give 1 * 31 + 60 = 91.
        return (Integer.hashCode(this.enable) * 31) + Integer.hashCode(this.timeExpired);
    }

    @Override
    public boolean equals(Object obj) {
        // A same-reference check comes first; otherwise both ints must match. No PatchProxy hook
        // runs, so a patch can change hashCode without changing equals.
        if (this != obj) {
            if (obj instanceof ImResCached) {
                ImResCached imResCached = (ImResCached) obj;
                if (this.enable == imResCached.enable) {
                    if (this.timeExpired == imResCached.timeExpired) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10618);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Labels timeExpired as "time", so text output does not match the field or JSON name.
        return "ImResCached(enable=" + this.enable + ", time=" + this.timeExpired + ")";
    }
}
