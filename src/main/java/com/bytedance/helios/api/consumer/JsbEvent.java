/*
 * Mutable record of one call: a URL, module name, method name and a millisecond timestamp. The
 * mask constructor fills omitted strings with empty strings and an omitted timestamp with the
 * current time. Equality, hashing and the string form cover all four fields.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class JsbEvent implements Event {
    public String methodName;
    public String moduleName;
    public long timestamp;
    public String url;

    public JsbEvent() {
        // Mask 15 sets all four bits, so this gives three empty strings and the current time.
        this(null, null, null, 0L, 15, null);
    }

    public JsbEvent(String url, String moduleName, String methodName, long timestamp) {
        this.url = url;
        this.moduleName = moduleName;
        this.methodName = methodName;
        this.timestamp = timestamp;
    }

    // Kotlin default-argument constructor: each set bit in mask selects the default value
    public JsbEvent(String url, String moduleName, String methodName, long timestamp, int mask, DefaultConstructorMarker marker) {
        // The clock is read only when bit 8 is set; otherwise the caller's timestamp, even 0, is
        // kept.
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? "" : moduleName, (mask & 4) != 0 ? "" : methodName, (mask & 8) != 0 ? System.currentTimeMillis() : timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsbEvent)) {
            return false;
        }
        JsbEvent jsbEvent = (JsbEvent) obj;
        // Includes the timestamp, so the same URL, module and method recorded at different
        // milliseconds are different events.
        return Intrinsics.areEqual((Object) this.url, (Object) jsbEvent.url) && Intrinsics.areEqual((Object) this.moduleName, (Object) jsbEvent.moduleName) && Intrinsics.areEqual((Object) this.methodName, (Object) jsbEvent.methodName) && this.timestamp == jsbEvent.timestamp;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        int methodNameHash = 0;
        int urlHash = (url != null ? url.hashCode() : 0) * 31;
        String moduleName = this.moduleName;
        int moduleNameHash = (urlHash + (moduleName != null ? moduleName.hashCode() : 0)) * 31;
        String methodName = this.methodName;
        if (methodName != null) {
            methodNameHash = methodName.hashCode();
        }
        int result = (moduleNameHash + methodNameHash) * 31;
        long timestamp = this.timestamp;
        // The timestamp joins last, folded from 64 to 32 bits by XORing its halves.
        return result + ((int) (timestamp ^ (timestamp >>> 32)));
    }

    @Override
    public String toString() {
        return "JsbEvent(url=" + this.url + ", moduleName=" + this.moduleName + ", methodName=" + this.methodName + ", timestamp=" + this.timestamp + ")";
    }
}
