/*
 * Immutable description of one mention to insert: segment type, display text, ids, follow status,
 * star-atlas flag and entry type, all read by MentionInserter. The constructors that take a mask
 * fill a default for each bit that is set, then pass on to the full constructors. equals, hashCode
 * and toString each cover all eight fields.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MentionParam {
    public static ChangeQuickRedirect quickRedirect;
    public final String atUserType;
    public final String enterType;
    public final int followStatus;
    public final String id;
    public final boolean isStarAtlas;
    public final String secUid;
    public final String text;
    public final TextSegmentType type;

    /**
     * All bits of 255 are set, so every field takes its default: UserText, empty strings, false
     * and 0.
     */
    public MentionParam() {
        this(null, null, null, null, null, false, 0, null, 255, null);
    }

    public MentionParam(TextSegmentType type, String text, String id, String secUid, String atUserType, boolean isStarAtlas, int followStatus, String enterType) {
        this.type = type;
        this.text = text;
        this.id = id;
        this.secUid = secUid;
        this.atUserType = atUserType;
        this.isStarAtlas = isStarAtlas;
        this.followStatus = followStatus;
        this.enterType = enterType;
    }

    /**
     * Bits 1, 2, 4, 8, 16, 32, 64 and 128 stand for type, text, id, secUid, atUserType,
     * isStarAtlas, followStatus and enterType. A set bit swaps the passed value for UserText, an
     * empty string, false or 0, and the marker is ignored.
     */
    public MentionParam(TextSegmentType type, String text, String id, String secUid, String atUserType, boolean isStarAtlas, int followStatus, String enterType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? TextSegmentType.UserText : type, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : id, (mask & 8) != 0 ? "" : secUid, (mask & 16) != 0 ? "" : atUserType, (mask & 32) != 0 ? false : isStarAtlas, (mask & 64) == 0 ? followStatus : 0, (mask & 128) == 0 ? enterType : "");
    }

    public MentionParam(TextSegmentType type, String text, String id, String secUid, int followStatus) {
        // Mask 128 turns the null enterType into an empty string; atUserType becomes empty and
        // isStarAtlas false.
        this(type, text, id, secUid, "", false, followStatus, null, 128, null);
    }

    public MentionParam(TextSegmentType type, String text, String id, String secUid, int followStatus, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 16 give defaults for type, text, id, secUid and followStatus in that order.
        // The call then goes to the five-argument constructor, which leaves enterType empty.
        this((mask & 1) != 0 ? TextSegmentType.UserText : type, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : id, (mask & 8) == 0 ? secUid : "", (mask & 16) != 0 ? 0 : followStatus);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 49105);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof MentionParam) {
                MentionParam mentionParam = (MentionParam) obj;
                // Null-aware comparison field by field, so instances built through different
                // constructors are equal when their values match.
                if (Intrinsics.areEqual(this.type, mentionParam.type) && Intrinsics.areEqual((Object) this.text, (Object) mentionParam.text) && Intrinsics.areEqual((Object) this.id, (Object) mentionParam.id) && Intrinsics.areEqual((Object) this.secUid, (Object) mentionParam.secUid) && Intrinsics.areEqual((Object) this.atUserType, (Object) mentionParam.atUserType) && this.isStarAtlas == mentionParam.isStarAtlas && this.followStatus == mentionParam.followStatus && Intrinsics.areEqual((Object) this.enterType, (Object) mentionParam.enterType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 49103);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        TextSegmentType textSegmentType = this.type;
        // Accumulates with a multiplier of 31; null fields add 0 and isStarAtlas adds 1 or 0, over
        // the same fields equals compares.
        int typeHash = (textSegmentType != null ? textSegmentType.hashCode() : 0) * 31;
        String text = this.text;
        int hashCode = (typeHash + (text != null ? text.hashCode() : 0)) * 31;
        String id = this.id;
        int hashCode2 = (hashCode + (id != null ? id.hashCode() : 0)) * 31;
        String secUid = this.secUid;
        int hashCode3 = (hashCode2 + (secUid != null ? secUid.hashCode() : 0)) * 31;
        String atUserType = this.atUserType;
        int hashCode4 = (hashCode3 + (atUserType != null ? atUserType.hashCode() : 0)) * 31;
        int starAtlasHash = this.isStarAtlas ? 1 : 0;
        int hashCode5 = ((hashCode4 + starAtlasHash) * 31 + Integer.hashCode(this.followStatus)) * 31;
        String enterType = this.enterType;
        return hashCode5 + (enterType != null ? enterType.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 49106);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Lists every field under the label MentionEditTextParam.
        return "MentionEditTextParam(type=" + this.type + ", text=" + this.text + ", id=" + this.id + ", secUid=" + this.secUid + ", atUserType=" + this.atUserType + ", isStarAtlas=" + this.isStarAtlas + ", followStatus=" + this.followStatus + ", enterType=" + this.enterType + ")";
    }
}
