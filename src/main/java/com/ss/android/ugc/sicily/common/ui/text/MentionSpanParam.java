/*
 * Value object with final fields holding what a mention span needs: display color and text, the
 * target's ids and segment type, an at-user type, a follow status and an optional TextExtraStruct.
 * equals and hashCode compare all eight fields by value with nulls allowed, so two params built
 * from the same data count as equal and hash alike. Each of equals, hashCode and toString first
 * asks PatchProxy and returns its result when the proxy reports the call supported.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class MentionSpanParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String atUserType;
    public final int color;
    public final int followStatus;
    public final String id;
    public final String secid;
    public final TextExtraStruct textExtra;
    public final String text;
    public final TextSegmentType type;

    /**
     * The seven-argument form leaves textExtra null.
     */
    public MentionSpanParam(int i, String str, String str2, TextSegmentType textSegmentType, String str3, String str4, int i2) {
        this(i, str, str2, textSegmentType, str3, str4, i2, null);
    }

    public MentionSpanParam(int i, String str, String str2, TextSegmentType textSegmentType, String str3, String str4, int i2, TextExtraStruct textExtraStruct) {
        this.color = i;
        this.text = str;
        this.id = str2;
        this.type = textSegmentType;
        this.atUserType = str3;
        this.secid = str4;
        this.followStatus = i2;
        this.textExtra = textExtraStruct;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 49110);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference is equal at once; anything that is not a MentionSpanParam, null
        // included, is unequal.
        if (this != obj) {
            if (obj instanceof MentionSpanParam) {
                MentionSpanParam other = (MentionSpanParam) obj;
                // Ints compare with ==, every other field through Intrinsics.areEqual, which
                // treats two nulls as equal and otherwise calls equals.
                return this.color == other.color && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.atUserType, other.atUserType) && Intrinsics.areEqual(this.secid, other.secid) && this.followStatus == other.followStatus && Intrinsics.areEqual(this.textExtra, other.textExtra);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49109);
        // i holds textExtra's hash and stays 0 when textExtra is null.
        int i = 0;
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A 31-multiplier fold over the fields in equals order, with each null field adding 0;
        // Integer.valueOf(x).hashCode() is x itself, so color 5 starts the fold at 5 * 31 = 155,
        // and int overflow simply wraps.
        int hashCode = Integer.valueOf(this.color).hashCode() * 31;
        String str = this.text;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.id;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        TextSegmentType textSegmentType = this.type;
        hashCode = (hashCode + (textSegmentType != null ? textSegmentType.hashCode() : 0)) * 31;
        String str3 = this.atUserType;
        hashCode = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.secid;
        // secid and followStatus are both folded on this line, so 31 is applied twice here;
        // textExtra is added last with no final multiply.
        hashCode = ((hashCode + (str4 != null ? str4.hashCode() : 0)) * 31 + Integer.valueOf(this.followStatus).hashCode()) * 31;
        TextExtraStruct textExtraStruct = this.textExtra;
        if (textExtraStruct != null) {
            i = textExtraStruct.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49112);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Fields print in constructor order, and null fields appear as "null".
        return "MentionSpanParam(color=" + this.color + ", text=" + this.text + ", id=" + this.id + ", type=" + this.type + ", atUserType=" + this.atUserType + ", secid=" + this.secid + ", followStatus=" + this.followStatus + ", textExtra=" + this.textExtra + ")";
    }
}
