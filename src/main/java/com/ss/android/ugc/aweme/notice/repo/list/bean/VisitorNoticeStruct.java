/*
 * Holds a visitor notice's title, content and visitor list as final fields set once by the
 * constructor, and gives them value semantics. equals, hashCode and toString each return
 * PatchProxy.proxy's result when isSupported is set, and otherwise work on title, content and
 * visitorList in that order. The no-argument constructor passes mask 7 through the mask
 * constructor, so all three fields start null.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Metadata
public final class VisitorNoticeStruct {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content")
    public final String content;

    @SerializedName("title")
    public final String title;

    /**
     * Final, so the reference cannot be reassigned after construction, though it points to the
     * same list object the caller passed.
     */
    @SerializedName("visitor")
    public final List<User> visitorList;

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect,
                false, 33742);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // The visitor lists are compared with List.equals through Intrinsics.areEqual, which for
        // standard lists means the same size and pairwise equal users in the same order.
        if ((obj instanceof VisitorNoticeStruct) && Intrinsics.areEqual((Object) this.title,
                (Object) ((VisitorNoticeStruct) obj).title) && Intrinsics.areEqual((Object) this.content,
                        (Object) ((VisitorNoticeStruct) obj).content)
                && Intrinsics.areEqual(this.visitorList, ((VisitorNoticeStruct) obj).visitorList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int visitorListHash = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33741);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        String title = this.title;
        if (title != null) {
            hashCode = title.hashCode();
        } else {
            hashCode = 0;
        }
        int titlePart = hashCode * 31;
        String content = this.content;
        if (content != null) {
            hashCode = content.hashCode();
        } else {
            hashCode = 0;
        }
        // By the return, title has been scaled by 31 twice and content once.
        int contentPart = (titlePart + hashCode) * 31;
        List<User> visitorList = this.visitorList;
        if (visitorList != null) {
            // For standard lists the hash combines every element's hash, so its cost grows with
            // the number of visitors.
            visitorListHash = visitorList.hashCode();
        }
        return contentPart + visitorListHash;
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33743);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "VisitorNoticeStruct(title=" + this.title + ", content=" + this.content
                + ", visitorList=" + this.visitorList + ")";
    }

    public VisitorNoticeStruct(String title, String content, List<? extends User> visitorList) {
        this.title = title;
        this.content = content;
        // Unchecked cast from List<? extends User> to List<User>; the same list object is stored,
        // not a copy.
        this.visitorList = (List<User>) visitorList;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public VisitorNoticeStruct(String title, String content, List visitorList, int mask,
            DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 null out title, content and visitorList respectively.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : content,
                (mask & 4) != 0 ? null : visitorList);
    }

    public VisitorNoticeStruct() {
        this(null, null, null, 7, null);
    }
}
