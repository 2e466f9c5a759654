/*
 * Gson-mapped pair of a string key and a float value with value-based equality, hashing and a
 * readable toString; equals and hashCode use the same two fields.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EventRateEntry {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public float value;

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10185);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.key;
        // A null key contributes 0, so key null with value 0f hashes to 0 * 31 +
        // Float.hashCode(0f) = 0.
        return ((str != null ? str.hashCode() : 0) * 31) + Float.hashCode(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 10187);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference is equal without comparing fields.
        if (this != obj) {
            if (obj instanceof EventRateEntry) {
                EventRateEntry eventRateEntry = (EventRateEntry) obj;
                // areEqual treats two null keys as equal.
                if (Intrinsics.areEqual((Object) this.key, (Object) eventRateEntry.key)) {
                    // Float.compare rather than == makes NaN equal to NaN and keeps 0f and -0f
                    // distinct, matching Float.hashCode.
                    if (Float.compare(this.value, eventRateEntry.value) == 0) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10189);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Key "a" with value 0.5 gives EventRateEntry(key=a, value=0.5); a null key prints as
        // null.
        StringBuilder sb = new StringBuilder("EventRateEntry(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
