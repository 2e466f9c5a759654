/*
 * Mutable event record describing one observed call: its type and subtype, name, page and thread
 * context, call stack, region, target, payload, monitoring scenes, permission type and whether it
 * should be reported. The mask constructor fills omitted arguments with defaults, including the
 * current time for occurTime and a fresh empty set for monitorScene. Equality and hashing cover
 * all fourteen fields, so two events built at different milliseconds compare unequal even if
 * everything else matches, and changing a public field after the event is put in a hash-based
 * collection leaves it under a stale hash.
 */
package com.bytedance.helios.api.consumer;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BinderEvent implements Event {
    /**
     * Final, so the type chosen at construction never changes; subType and the other strings stay
     * writable.
     */
    public final String type;

    public static final Companion Companion = new Companion(null);
    public String currentPage;
    public String name;
    public String subType;
    public String threadName;
    public String callStack;
    public String userRegion;
    public String pageStack;
    /**
     * Final millisecond timestamp fixed at construction; with the default it comes from
     * System.currentTimeMillis at that moment.
     */
    public final long occurTime;
    public String target;
    public String data;
    /**
     * Scene names; equality and hashing use the set's own contents-based comparison.
     */
    public Set<String> monitorScene;
    public String permissionType;
    public boolean needReport;

    public BinderEvent() {
        // 16383 is 2^14 - 1, so all fourteen low bits are set and every argument takes its
        // default: type SensitiveApiException, subType Sharing, empty strings, the current time, a
        // new LinkedHashSet and needReport false.
        this(null, null, null, null, null, null, 0L, null, null, null, null, null, null, false, 16383, null);
    }

    public BinderEvent(String type, String subType, String name, String currentPage, String pageStack, String threadName, long occurTime, String callStack, String userRegion, String target, String data, Set<String> monitorScene, String permissionType, boolean needReport) {
        this.type = type;
        this.subType = subType;
        this.name = name;
        this.currentPage = currentPage;
        this.pageStack = pageStack;
        this.threadName = threadName;
        this.occurTime = occurTime;
        this.callStack = callStack;
        this.userRegion = userRegion;
        this.target = target;
        this.data = data;
        this.monitorScene = monitorScene;
        this.permissionType = permissionType;
        this.needReport = needReport;
    }

    // Kotlin default-argument constructor: each set bit in mask selects the default value
    public BinderEvent(String type, String subType, String name, String currentPage, String pageStack, String threadName, long occurTime, String callStack, String userRegion, String target, String data, Set monitorScene, String permissionType, boolean needReport, int mask, DefaultConstructorMarker marker) {
        // A new LinkedHashSet is built per call, so default-constructed events never share one
        // scene set; bit 64 reads the clock here, so two events created in the same millisecond
        // get equal times.
        this((mask & 1) != 0 ? "SensitiveApiException" : type, (mask & 2) != 0 ? "Sharing" : subType, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : currentPage, (mask & 16) != 0 ? "" : pageStack, (mask & 32) != 0 ? "" : threadName, (mask & 64) != 0 ? System.currentTimeMillis() : occurTime, (mask & 128) != 0 ? "" : callStack, (mask & 256) != 0 ? "" : userRegion, (mask & 512) != 0 ? "" : target, (mask & 1024) != 0 ? "" : data, (mask & 2048) != 0 ? new LinkedHashSet() : monitorScene, (mask & 4096) != 0 ? "" : permissionType, (mask & 8192) != 0 ? false : needReport);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BinderEvent)) {
            return false;
        }
        BinderEvent binderEvent = (BinderEvent) obj;
        // Compares every field in the primary constructor's order; a null string is equal only to
        // null.
        return Intrinsics.areEqual((Object) this.type, (Object) binderEvent.type) && Intrinsics.areEqual((Object) this.subType, (Object) binderEvent.subType) && Intrinsics.areEqual((Object) this.name, (Object) binderEvent.name) && Intrinsics.areEqual((Object) this.currentPage, (Object) binderEvent.currentPage) && Intrinsics.areEqual((Object) this.pageStack, (Object) binderEvent.pageStack) && Intrinsics.areEqual((Object) this.threadName, (Object) binderEvent.threadName) && this.occurTime == binderEvent.occurTime && Intrinsics.areEqual((Object) this.callStack, (Object) binderEvent.callStack) && Intrinsics.areEqual((Object) this.userRegion, (Object) binderEvent.userRegion) && Intrinsics.areEqual((Object) this.target, (Object) binderEvent.target) && Intrinsics.areEqual((Object) this.data, (Object) binderEvent.data) && Intrinsics.areEqual(this.monitorScene, binderEvent.monitorScene) && Intrinsics.areEqual((Object) this.permissionType, (Object) binderEvent.permissionType) && this.needReport == binderEvent.needReport;
    }

    @Override
    public int hashCode() {
        String type = this.type;
        int permissionHash = 0;
        // Standard 31-multiplier chain: each step adds the next field's hash, 0 for null, and
        // multiplies by 31, following constructor parameter order.
        int typeHash = (type != null ? type.hashCode() : 0) * 31;
        String subType = this.subType;
        int subTypeHash = (typeHash + (subType != null ? subType.hashCode() : 0)) * 31;
        String name = this.name;
        int nameHash = (subTypeHash + (name != null ? name.hashCode() : 0)) * 31;
        String currentPage = this.currentPage;
        int currentPageHash = (nameHash + (currentPage != null ? currentPage.hashCode() : 0)) * 31;
        String pageStack = this.pageStack;
        int pageStackHash = (currentPageHash + (pageStack != null ? pageStack.hashCode() : 0)) * 31;
        String threadName = this.threadName;
        int threadNameHash = threadName != null ? threadName.hashCode() : 0;
        long occurTime = this.occurTime;
        // occurTime is folded into an int by XORing its upper and lower 32 bits before joining the
        // chain.
        int occurTimeHash = (((pageStackHash + threadNameHash) * 31) + ((int) (occurTime ^ (occurTime >>> 32)))) * 31;
        String callStack = this.callStack;
        int callStackHash = (occurTimeHash + (callStack != null ? callStack.hashCode() : 0)) * 31;
        String userRegion = this.userRegion;
        int userRegionHash = (callStackHash + (userRegion != null ? userRegion.hashCode() : 0)) * 31;
        String target = this.target;
        int targetHash = (userRegionHash + (target != null ? target.hashCode() : 0)) * 31;
        String data = this.data;
        int dataHash = (targetHash + (data != null ? data.hashCode() : 0)) * 31;
        Set<String> monitorScene = this.monitorScene;
        int monitorSceneHash = (dataHash + (monitorScene != null ? monitorScene.hashCode() : 0)) * 31;
        String permissionType = this.permissionType;
        if (permissionType != null) {
            permissionHash = permissionType.hashCode();
        }
        int result = (monitorSceneHash + permissionHash) * 31;
        // needReport contributes 1 when true and 0 when false, and is the last term, with no
        // multiplication after it.
        int needReportHash = this.needReport ? 1 : 0;
        return result + needReportHash;
    }

    @Override
    public String toString() {
        return "BinderEvent(type=" + this.type + ", subType=" + this.subType + ", name=" + this.name + ", currentPage=" + this.currentPage + ", pageStack=" + this.pageStack + ", threadName=" + this.threadName + ", occurTime=" + this.occurTime + ", callStack=" + this.callStack + ", userRegion=" + this.userRegion + ", target=" + this.target + ", data=" + this.data + ", monitorScene=" + this.monitorScene + ", permissionType=" + this.permissionType + ", needReport=" + this.needReport + ")";
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
