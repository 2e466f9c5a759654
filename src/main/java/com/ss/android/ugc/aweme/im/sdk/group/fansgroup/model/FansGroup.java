/*
 * Holds one fans group as Gson fills it: annotated fields read the listed JSON keys, while banner,
 * subtitle, title and type carry no annotation and so use their field names. Each method of
 * FansGroup itself first hands its arguments to PatchProxy.proxy with patchRedirect; when the
 * result reports isSupported, that result is returned (or, for the setters, the assignment is
 * skipped) and the body never runs. Identity is the groupId alone: equals compares only it and
 * hashCode returns only its hash, so groups differing in every other field still match. copy
 * produces a separate instance whose banner comes from GroupBanner.copy.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FansGroup {
    public static final Companion Companion = new Companion();
    /**
     * Every method of FansGroup passes this as the third argument to PatchProxy.proxy, and each
     * call also passes its own method number.
     */
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("allow_show")
    public Boolean allowShow;
    public GroupBanner banner;
    @SerializedName("create_time")
    public Long createTime;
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
    @SerializedName("show_status")
    public Integer showStatus;
    /**
     * title and subtitle start empty rather than null because hashCode calls hashCode() on both,
     * and BaseFansGroupViewHolder.bindTitles calls subtitle.length(), with no null check in either
     * place.
     */
    public String subtitle = "";
    public String title = "";
    /**
     * Defaults to 0 when unset, and FansGroupStatusKt.isTypeEnabled returns false only for this
     * value.
     */
    public int type;

    @Metadata
    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Copies every field by reference except banner, which goes through GroupBanner.copy; a null
     * banner stays null.
     */
    public final FansGroup copy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19927);
        if (proxy.isSupported) {
            return (FansGroup) proxy.result;
        }
        FansGroup fansGroup = new FansGroup();
        fansGroup.groupId = this.groupId;
        fansGroup.groupName = this.groupName;
        fansGroup.groupIcon = this.groupIcon;
        fansGroup.groupMemberCount = this.groupMemberCount;
        fansGroup.showStatus = this.showStatus;
        fansGroup.createTime = this.createTime;
        fansGroup.entryLimit = this.entryLimit;
        fansGroup.type = this.type;
        fansGroup.title = this.title;
        fansGroup.subtitle = this.subtitle;
        fansGroup.allowShow = this.allowShow;
        GroupBanner groupBanner = this.banner;
        fansGroup.banner = groupBanner != null ? groupBanner.copy() : null;
        return fansGroup;
    }

    /**
     * Prints the isTypeEnabled result under the label isFake, then most fields after a line break;
     * title, subtitle, allowShow and banner are left out.
     */
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19929);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "isFake " + FansGroupStatusKt.isTypeEnabled(this) + " \n type " + this.type + " showStatus " + this.showStatus + " groupId " + this.groupId + " createTime " + this.createTime + " numberCount " + this.groupMemberCount + " entryLimit " + this.entryLimit + " name: " + this.groupName;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19925);
        int bannerHash = 0;
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Long id = this.groupId;
        // The parts are combined as h = h * 31 + part over the fields in this order, and null parts
        // count as 0. The returned hash depends on groupId alone, matching equals. Example: groupId
        // hash 5 with null name and icon gives afterIcon = ((5 * 31 + 0) * 31 + 0) * 31 = 148955.
        int afterIcon = (((((id != null ? id.hashCode() : 0) * 31) + (this.groupName != null ? this.groupName.hashCode() : 0)) * 31) + (this.groupIcon != null ? this.groupIcon.hashCode() : 0)) * 31;
        Integer memberCount = this.groupMemberCount;
        int afterMemberCount = (afterIcon + (memberCount != null ? memberCount.intValue() : 0)) * 31;
        Integer status = this.showStatus;
        int afterStatus = (afterMemberCount + (status != null ? status.intValue() : 0)) * 31;
        Long time = this.createTime;
        int afterCreateTime = (afterStatus + (time != null ? time.hashCode() : 0)) * 31;
        String limit = this.entryLimit;
        int afterSubtitle = (((((((afterCreateTime + (limit != null ? limit.hashCode() : 0)) * 31) + this.type) * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31;
        Boolean allow = this.allowShow;
        int afterAllowShow = (afterSubtitle + (allow != null ? allow.hashCode() : 0)) * 31;
        GroupBanner groupBanner = this.banner;
        if (groupBanner != null) {
            bannerHash = groupBanner.hashCode();
        }
        // A null groupId yields 0, the same as groupId 0L, whose Long hash is also 0.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Pass non-null text, since hashCode calls title.hashCode() without a null check.
     */
    public final void setTitle(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 19928).isSupported) {
            this.title = title;
        }
    }

    /**
     * Pass non-null text, since hashCode calls subtitle.hashCode() and bindTitles calls
     * subtitle.length(), and neither checks for null.
     */
    public final void setSubtitle(String subtitle) {
        if (!PatchProxy.proxy(new Object[]{subtitle}, this, patchRedirect, false, 19930).isSupported) {
            this.subtitle = subtitle;
        }
    }

    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 19926);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Object.equals returns false for a null argument, so null never equals a group.
        if (obj == null) {
            return super.equals(obj);
        }
        // Past this check, Intrinsics.areEqual counts two null groupIds as equal, so all groups
        // without an id match each other.
        if (!(obj instanceof FansGroup)) {
            return false;
        }
        // Two groups are equal when their ids match
        return Intrinsics.areEqual((Object) ((FansGroup) obj).groupId, (Object) this.groupId);
    }
}
