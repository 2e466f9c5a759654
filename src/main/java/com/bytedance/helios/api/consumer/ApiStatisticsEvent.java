/*
 * Value-style event holding a class name, member name, numeric id and long count, with
 * field-by-field equality, hashing and a readable string form. It is built either directly with
 * all four values or through the mask constructor, which puts empty strings and zeros in place of
 * omitted arguments. The fields are public and mutable, so a hash taken before a change no longer
 * matches after it.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ApiStatisticsEvent implements Event {
    public long count;
    public int id;
    public String className;
    public String memberName;

    public ApiStatisticsEvent() {
        // Mask 15 is 1|2|4|8, so all four arguments are replaced: the nulls become empty strings
        // and the numbers become 0.
        this(null, null, 0, 0L, 15, null);
    }

    public ApiStatisticsEvent(String className, String memberName, int id, long count) {
        this.className = className;
        this.memberName = memberName;
        this.id = id;
        this.count = count;
    }

    // Kotlin default-argument constructor: each set bit in mask selects the default value
    public ApiStatisticsEvent(String className, String memberName, int id, long count, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : className, (mask & 2) != 0 ? "" : memberName, (mask & 4) != 0 ? 0 : id, (mask & 8) != 0 ? 0L : count);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiStatisticsEvent)) {
            return false;
        }
        ApiStatisticsEvent apiStatisticsEvent = (ApiStatisticsEvent) obj;
        return Intrinsics.areEqual((Object) this.className, (Object) apiStatisticsEvent.className) && Intrinsics.areEqual((Object) this.memberName, (Object) apiStatisticsEvent.memberName) && this.id == apiStatisticsEvent.id && this.count == apiStatisticsEvent.count;
    }

    @Override
    public int hashCode() {
        String className = this.className;
        int memberHash = 0;
        int hash = (className != null ? className.hashCode() : 0) * 31;
        String memberName = this.memberName;
        if (memberName != null) {
            memberHash = memberName.hashCode();
        }
        int result = (((hash + memberHash) * 31) + this.id) * 31;
        long count = this.count;
        // Folds the 64-bit count into an int by XORing its high and low halves, the same result
        // Long.hashCode gives.
        return result + ((int) (count ^ (count >>> 32)));
    }

    @Override
    public String toString() {
        return "ApiStatisticsEvent(className=" + this.className + ", memberName=" + this.memberName + ", id=" + this.id + ", count=" + this.count + ")";
    }
}
