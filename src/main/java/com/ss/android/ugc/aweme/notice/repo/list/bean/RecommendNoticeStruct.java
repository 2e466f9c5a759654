/*
 * Holds a recommendation notice's from_user, content and title with value semantics. equals,
 * hashCode and toString each return PatchProxy.proxy's result when isSupported is set, and
 * otherwise compute from the three fields in the order user, content, title, which is also the
 * constructor order. The no-argument constructor goes through the mask constructor with every bit
 * set.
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

@Metadata
public final class RecommendNoticeStruct {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content")
    public String content;

    @SerializedName("from_user")
    public User user;

    @SerializedName("title")
    public String title;

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect,
                false, 33713);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // User equality rests on User.equals through Intrinsics.areEqual, and two null users
        // match.
        if ((obj instanceof RecommendNoticeStruct) && Intrinsics.areEqual(this.user,
                ((RecommendNoticeStruct) obj).user)
                && Intrinsics.areEqual((Object) this.content, (Object) ((RecommendNoticeStruct) obj).content)
                && Intrinsics.areEqual((Object) this.title, (Object) ((RecommendNoticeStruct) obj).title)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33712);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        User user = this.user;
        int titleHash = 0;
        if (user != null) {
            fieldHash = user.hashCode();
        } else {
            fieldHash = 0;
        }
        // Standard 31-based combination in which null fields add 0. With only title "a" set, the
        // hash is "a".hashCode() = 97; with only a user set, it is user.hashCode() * 961, since
        // 961 is 31 squared.
        int userPart = fieldHash * 31;
        String content = this.content;
        if (content != null) {
            fieldHash = content.hashCode();
        } else {
            fieldHash = 0;
        }
        int contentPart = (userPart + fieldHash) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        // title is added last, without any 31 factor.
        return contentPart + titleHash;
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33716);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "RecommendNoticeStruct(user=" + this.user + ", content=" + this.content + ", title="
                + this.title + ")";
    }

    public RecommendNoticeStruct(User user, String content, String title) {
        this.user = user;
        this.content = content;
        this.title = title;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public RecommendNoticeStruct(User user, String content, String title, int mask,
            DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 reset user, content and title to null, so mask 5 keeps only content.
        this((mask & 1) != 0 ? null : user, (mask & 2) != 0 ? null : content, (mask & 4) != 0 ? null : title);
    }

    public RecommendNoticeStruct() {
        // 7 sets all three bits, leaving every field null.
        this(null, null, null, 7, null);
    }
}
