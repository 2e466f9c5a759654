/*
 * Immutable holder for the seven fields of one mention entry, with value-based equals, hashCode
 * and toString over all of them. Each of those three methods first calls PatchProxy.proxy and,
 * when the result reports isSupported, returns that result instead of running its own body. The
 * mask constructor lets callers omit arguments and receive defaults, and the no-argument
 * constructor builds an instance with every field defaulted.
 */
package com.ss.android.ugc.sicily.publish.view;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MentionEditTextParam {
    public static ChangeQuickRedirect quickRedirect;
    public final String atUserType;
    public final int followStatus;
    public final String id;
    public final boolean isStarAtlas;
    public final String secUid;
    public final String text;
    public final int type;

    public MentionEditTextParam(int type, String text, String id, String secUid, String atUserType, boolean isStarAtlas, int followStatus) {
        this.type = type;
        this.text = text;
        this.id = id;
        this.secUid = secUid;
        this.atUserType = atUserType;
        this.isStarAtlas = isStarAtlas;
        this.followStatus = followStatus;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public MentionEditTextParam(int type, String text, String id, String secUid, String atUserType, boolean isStarAtlas, int followStatus, int mask, DefaultConstructorMarker marker) {
        // Bit values map in parameter order: 1 type, 2 text, 4 id, 8 secUid, 16 atUserType, 32
        // isStarAtlas, 64 followStatus; strings default to empty, numbers to 0, the flag to false,
        // and marker is ignored.
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : id, (mask & 8) != 0 ? "" : secUid, (mask & 16) != 0 ? "" : atUserType, (mask & 32) != 0 ? false : isStarAtlas, (mask & 64) != 0 ? 0 : followStatus);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 65034);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference short-circuits to true; otherwise every field must match, and
        // Intrinsics.areEqual treats two null strings as equal.
        if (this != obj) {
            if (obj instanceof MentionEditTextParam) {
                MentionEditTextParam mentionEditTextParam = (MentionEditTextParam) obj;
                if (this.type == mentionEditTextParam.type && Intrinsics.areEqual((Object) this.text, (Object) mentionEditTextParam.text) && Intrinsics.areEqual((Object) this.id, (Object) mentionEditTextParam.id) && Intrinsics.areEqual((Object) this.secUid, (Object) mentionEditTextParam.secUid) && Intrinsics.areEqual((Object) this.atUserType, (Object) mentionEditTextParam.atUserType) && this.isStarAtlas == mentionEditTextParam.isStarAtlas && this.followStatus == mentionEditTextParam.followStatus) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65033);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the fields in equals order with multiplier 31, so equal objects hash alike; a null
        // string adds 0, isStarAtlas adds 1 or 0, and overflow wraps silently. With type 1 and
        // every other field null, false or 0, the result is 31^6 = 887503681.
        int typeHash = Integer.hashCode(this.type);
        int result = typeHash * 31;
        String text = this.text;
        int atUserTypeHash = 0;
        int textResult = (result + (text != null ? text.hashCode() : 0)) * 31;
        String id = this.id;
        int idResult = (textResult + (id != null ? id.hashCode() : 0)) * 31;
        String secUid = this.secUid;
        int secUidResult = (idResult + (secUid != null ? secUid.hashCode() : 0)) * 31;
        String atUserType = this.atUserType;
        if (atUserType != null) {
            atUserTypeHash = atUserType.hashCode();
        }
        int atUserTypeResult = (secUidResult + atUserTypeHash) * 31;
        boolean isStarAtlas = this.isStarAtlas;
        return ((atUserTypeResult + (isStarAtlas ? 1 : 0)) * 31) + Integer.hashCode(this.followStatus);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65035);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "MentionEditTextParam(type=" + this.type + ", text=" + this.text + ", id=" + this.id + ", secUid=" + this.secUid + ", atUserType=" + this.atUserType + ", isStarAtlas=" + this.isStarAtlas + ", followStatus=" + this.followStatus + ")";
    }

    /**
     * Mask 127 sets all seven bits, so the nulls passed here are discarded: type 0, the four
     * strings empty, isStarAtlas false, followStatus 0.
     */
    public MentionEditTextParam() {
        this(0, null, null, null, null, false, 0, 127, null);
    }
}
