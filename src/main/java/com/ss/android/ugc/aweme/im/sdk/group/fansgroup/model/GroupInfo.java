/*
 * Holds one group entry from a group list: id, name, icon, member count, tags, entry limit and an
 * integer status. isJoined and isDissolved read status, and equals and hashCode both depend only
 * on groupId, so lists and sets treat entries with the same id as one group. isFake is a plain
 * flag with no serialized name and is printed by toString.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GroupInfo {
    public static ChangeQuickRedirect redirect;
    public static final Companion Companion = new Companion(null);
    @SerializedName("entry_limit")
    public String entryLimit;
    @SerializedName("group_icon")
    public String groupIcon;
    @SerializedName("group_id")
    public Long groupId;
    @SerializedName("group_member_count")
    public Integer groupMemberCount;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("group_tags")
    public List<String> groupTags;
    @SerializedName("status")
    public Integer status;
    /**
     * Has no SerializedName and defaults to false.
     */
    public boolean isFake;

    // Status 1 or 2 counts as joined.
    public final boolean isJoined() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19919);
        boolean joined = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Integer currentStatus = this.status;
        // A null status fails both checks. For example, status 2 fails the first test, passes the
        // second and stays joined; status 3 or 0 ends false.
        if (currentStatus == null || currentStatus.intValue() != 1) {
            Integer statusAgain = this.status;
            if (statusAgain == null || statusAgain.intValue() != 2) {
                joined = false;
            }
        }
        return joined;
    }

    /**
     * True only for status 3; a null status or any other value gives false, so a dissolved group
     * never counts as joined.
     */
    public final boolean isDissolved() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19921);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Integer currentStatus = this.status;
        return currentStatus != null && currentStatus.intValue() == 3;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19917);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Long id = this.groupId;
        int i = 0;
        // Folds every field with multiplier 31, counting nulls as 0, but only groupId feeds the
        // returned hash so that it agrees with equals. A null groupId hashes to 0.
        int result = (id != null ? Long.hashCode(id.longValue()) : 0) * 31;
        String name = this.groupName;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String icon = this.groupIcon;
        result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
        Integer memberCount = this.groupMemberCount;
        int statusHash = 0;
        result = (result + (memberCount != null ? memberCount.intValue() : 0)) * 31;
        Integer currentStatus = this.status;
        if (currentStatus != null) {
            statusHash = currentStatus.intValue();
        }
        result = (result + statusHash) * 31;
        String limit = this.entryLimit;
        if (limit != null) {
            i = limit.hashCode();
        }
        // Long.hashCode folds the high and low 32 bits, so groupId 5 hashes to 5.
        return id != null ? Long.hashCode(id.longValue()) : 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19920);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints status twice under the same joinStatus label and omits groupIcon and groupTags.
        return "isFake " + this.isFake + " joinStatus " + this.status + " groupId " + this.groupId + " name " + this.groupName + " numberCount " + this.groupMemberCount + " joinStatus " + this.status + " entryLimit " + this.entryLimit + " ";
    }

    @Override
    public boolean equals(Object other) {
        Object[] args = {other};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19918);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Object.equals with null returns false.
        if (other == null) {
            return super.equals(other);
        }
        if (!(other instanceof GroupInfo)) {
            return false;
        }
        // Null-safe comparison, so two entries both lacking a groupId are equal, matching their
        // shared hash of 0.
        return Intrinsics.areEqual(((GroupInfo) other).groupId, this.groupId);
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
