/*
 * Holds one immutable record of an event as fifteen string fields and flattens it into
 * string-keyed maps for reporting. Instances come from the full constructor, or from the mask
 * constructor, which swaps chosen arguments for defaults; the no-argument constructor uses that
 * path to fill every field with defaults. toSimpleMap returns a seven-entry subset and toMap
 * fourteen entries. callStack appears in neither map, only in equals, hashCode and toString, which
 * cover all fifteen fields and tolerate nulls.
 */
package com.bytedance.helios.sdk.event;

import java.util.Map;

import androidx.collection.ArrayMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BinderLog {
    /**
     * Shared Companion instance, created once when the class loads; the shown Companion declares
     * only constructors.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Every field is final, public and set only by a constructor, so a log never changes after it
     * is built; callStack is the one field left out of both maps.
     */
    public final String callStack;
    public final String currentPage;
    public final String eventName;
    public final String eventSubType;
    public final String eventType;
    public final String monitorScene;
    public final String pageStack;
    public final String permissionType;
    public final String reportTime;
    public final String sdkVersion;
    public final String sharingData;
    public final String startTime;
    public final String target;
    public final String threadName;
    public final String userRegion;

    /**
     * Builds a new ArrayMap on each call, so a caller may change the result without touching this
     * log or other callers' maps. The keys are the same literals used in toMap, so each entry
     * matches its counterpart there. Null fields become null values.
     */
    public final Map<String, String> toSimpleMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("EventType", this.eventType);
        map.put("EventSubType", this.eventSubType);
        map.put("EventName", this.eventName);
        map.put("Target", this.target);
        map.put("EventUserRegion", this.userRegion);
        map.put("monitorScene", this.monitorScene);
        map.put("permissionType", this.permissionType);
        return map;
    }

    /**
     * Adds page, timing, version, thread and sharing data to the keys of toSimpleMap, but still
     * leaves out callStack. ArrayMap does not keep insertion order, so iterating the map need not
     * follow the order of these puts.
     */
    public final Map<String, String> toMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("EventType", this.eventType);
        map.put("EventSubType", this.eventSubType);
        map.put("EventName", this.eventName);
        map.put("EventCurrentPage", this.currentPage);
        map.put("EventPageStack", this.pageStack);
        map.put("EventStartedTime", this.startTime);
        map.put("EventReportTime", this.reportTime);
        map.put("Target", this.target);
        map.put("EventUserRegion", this.userRegion);
        map.put("SDKVersion", this.sdkVersion);
        map.put("ThreadName", this.threadName);
        map.put("monitorScene", this.monitorScene);
        map.put("permissionType", this.permissionType);
        map.put("SharingData", this.sharingData);
        return map;
    }

    /**
     * Stores each argument as given, with no null check or copy, so nulls passed here flow into
     * both maps and into equality. Parameters follow the order used by equals, hashCode and
     * toString, not the order in which the fields are declared.
     */
    public BinderLog(String eventType, String eventSubType, String eventName, String currentPage, String pageStack, String startTime, String reportTime, String target, String sharingData, String userRegion, String callStack, String threadName, String monitorScene, String permissionType, String sdkVersion) {
        this.eventType = eventType;
        this.eventSubType = eventSubType;
        this.eventName = eventName;
        this.currentPage = currentPage;
        this.pageStack = pageStack;
        this.startTime = startTime;
        this.reportTime = reportTime;
        this.target = target;
        this.sharingData = sharingData;
        this.userRegion = userRegion;
        this.callStack = callStack;
        this.threadName = threadName;
        this.monitorScene = monitorScene;
        this.permissionType = permissionType;
        this.sdkVersion = sdkVersion;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BinderLog(String eventType, String eventSubType, String eventName, String currentPage, String pageStack, String startTime, String reportTime, String target, String sharingData, String userRegion, String callStack, String threadName, String monitorScene, String permissionType, String sdkVersion, int mask, DefaultConstructorMarker marker) {
        // Every default is an empty string except sdkVersion, whose bit 16384 substitutes a fixed
        // version string; marker is never read. For example, mask 8 replaces only currentPage with
        // "" and passes the other fourteen arguments through unchanged.
        this((mask & 1) != 0 ? "" : eventType, (mask & 2) != 0 ? "" : eventSubType, (mask & 4) != 0 ? "" : eventName, (mask & 8) != 0 ? "" : currentPage, (mask & 16) != 0 ? "" : pageStack, (mask & 32) != 0 ? "" : startTime, (mask & 64) != 0 ? "" : reportTime, (mask & 128) != 0 ? "" : target, (mask & 256) != 0 ? "" : sharingData, (mask & 512) != 0 ? "" : userRegion, (mask & 1024) != 0 ? "" : callStack, (mask & 2048) != 0 ? "" : threadName, (mask & 4096) != 0 ? "" : monitorScene, (mask & 8192) != 0 ? "" : permissionType, (mask & 16384) != 0 ? "2.1.0-alpha.47-cn" : sdkVersion);
    }

    public BinderLog() {
        // 32767 is 1+2+4+...+16384, so all fifteen bits are set: every field becomes "" and
        // sdkVersion the fixed default, and the nulls passed here never reach a field.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores marker and delegates to the no-argument constructor; the companion field calls
         * it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        // The identity test comes first, so a log always equals itself without any field
        // comparisons.
        if (this != other) {
            // The instanceof test rejects null and other types. Intrinsics.areEqual treats two
            // nulls as equal and otherwise calls equals, and the chain stops at the first
            // differing field.
            if (other instanceof BinderLog) {
                BinderLog log = (BinderLog) other;
                if (Intrinsics.areEqual((Object) this.eventType, (Object) log.eventType)
                        && Intrinsics.areEqual((Object) this.eventSubType, (Object) log.eventSubType)
                        && Intrinsics.areEqual((Object) this.eventName, (Object) log.eventName)
                        && Intrinsics.areEqual((Object) this.currentPage, (Object) log.currentPage)
                        && Intrinsics.areEqual((Object) this.pageStack, (Object) log.pageStack)
                        && Intrinsics.areEqual((Object) this.startTime, (Object) log.startTime)
                        && Intrinsics.areEqual((Object) this.reportTime, (Object) log.reportTime)
                        && Intrinsics.areEqual((Object) this.target, (Object) log.target)
                        && Intrinsics.areEqual((Object) this.sharingData, (Object) log.sharingData)
                        && Intrinsics.areEqual((Object) this.userRegion, (Object) log.userRegion)
                        && Intrinsics.areEqual((Object) this.callStack, (Object) log.callStack)
                        && Intrinsics.areEqual((Object) this.threadName, (Object) log.threadName)
                        && Intrinsics.areEqual((Object) this.monitorScene, (Object) log.monitorScene)
                        && Intrinsics.areEqual((Object) this.permissionType, (Object) log.permissionType)
                        && Intrinsics.areEqual((Object) this.sdkVersion, (Object) log.sdkVersion)) {
                    return true;
                }
            }
            // Reached when the other object is a different object that is not a BinderLog or
            // differs in at least one field.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String eventType = this.eventType;
        // i stays 0 and only serves as the hash for a null sdkVersion.
        int i = 0;
        // Uses the usual multiply-by-31 fold over the same fields and order as equals, with null
        // hashing to 0, so equal logs always hash alike. eventType ends up multiplied by 31
        // fourteen times and sdkVersion is added without multiplication. Int overflow wraps
        // silently, which only scatters the value.
        int result = (eventType != null ? eventType.hashCode() : 0) * 31;
        String eventSubType = this.eventSubType;
        result = (result + (eventSubType != null ? eventSubType.hashCode() : 0)) * 31;
        String eventName = this.eventName;
        result = (result + (eventName != null ? eventName.hashCode() : 0)) * 31;
        String currentPage = this.currentPage;
        result = (result + (currentPage != null ? currentPage.hashCode() : 0)) * 31;
        String pageStack = this.pageStack;
        result = (result + (pageStack != null ? pageStack.hashCode() : 0)) * 31;
        String startTime = this.startTime;
        result = (result + (startTime != null ? startTime.hashCode() : 0)) * 31;
        String reportTime = this.reportTime;
        result = (result + (reportTime != null ? reportTime.hashCode() : 0)) * 31;
        String target = this.target;
        result = (result + (target != null ? target.hashCode() : 0)) * 31;
        String sharingData = this.sharingData;
        result = (result + (sharingData != null ? sharingData.hashCode() : 0)) * 31;
        String userRegion = this.userRegion;
        result = (result + (userRegion != null ? userRegion.hashCode() : 0)) * 31;
        String callStack = this.callStack;
        result = (result + (callStack != null ? callStack.hashCode() : 0)) * 31;
        String threadName = this.threadName;
        result = (result + (threadName != null ? threadName.hashCode() : 0)) * 31;
        String monitorScene = this.monitorScene;
        result = (result + (monitorScene != null ? monitorScene.hashCode() : 0)) * 31;
        String permissionType = this.permissionType;
        result = (result + (permissionType != null ? permissionType.hashCode() : 0)) * 31;
        String sdkVersion = this.sdkVersion;
        return result + (sdkVersion != null ? sdkVersion.hashCode() : i);
    }

    @Override
    public String toString() {
        // Labels type, subType and name differ from the field names eventType, eventSubType and
        // eventName. Null fields print as "null", and callStack is included here although both
        // maps omit it.
        return "BinderLog(type=" + this.eventType + ", subType=" + this.eventSubType + ", name=" + this.eventName + ", currentPage=" + this.currentPage + ", pageStack=" + this.pageStack + ", startTime=" + this.startTime + ", reportTime=" + this.reportTime + ", target=" + this.target + ", sharingData=" + this.sharingData + ", userRegion=" + this.userRegion + ", callStack=" + this.callStack + ", threadName=" + this.threadName + ", monitorScene=" + this.monitorScene + ", permissionType=" + this.permissionType + ", sdkVersion=" + this.sdkVersion + ")";
    }
}
