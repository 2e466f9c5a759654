/*
 * Immutable holder for a mention's display color and identity fields, with equals, hashCode and
 * toString computed over all seven fields. Each of those methods returns the PatchProxy.proxy
 * result whenever it reports isSupported. Unlike MentionEditTextParam it has no defaults
 * constructor, so every field must be passed.
 */
package com.ss.android.ugc.sicily.publish.view;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Intrinsics;

public final class MentionSpanParam {
    public static ChangeQuickRedirect quickRedirect;
    public final int color;
    public final int followStatus;
    public final String id;
    public final String secId;
    public final String text;
    public final int type;
    public final String atUserType;

    /**
     * Parameter order differs from field declaration order: type comes fourth after id, and secId
     * sixth after atUserType, so swapping two String arguments still compiles.
     */
    public MentionSpanParam(int color, String text, String id, int type, String atUserType, String secId, int followStatus) {
        this.color = color;
        this.text = text;
        this.id = id;
        this.type = type;
        this.atUserType = atUserType;
        this.secId = secId;
        this.followStatus = followStatus;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 65038);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof MentionSpanParam) {
                MentionSpanParam mentionSpanParam = (MentionSpanParam) obj;
                // Strings are compared with Intrinsics.areEqual, so null on both sides counts as
                // equal.
                if (this.color == mentionSpanParam.color && Intrinsics.areEqual((Object) this.text, (Object) mentionSpanParam.text) && Intrinsics.areEqual((Object) this.id, (Object) mentionSpanParam.id) && this.type == mentionSpanParam.type && Intrinsics.areEqual((Object) this.atUserType, (Object) mentionSpanParam.atUserType) && Intrinsics.areEqual((Object) this.secId, (Object) mentionSpanParam.secId) && this.followStatus == mentionSpanParam.followStatus) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65037);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Combines the fields in constructor order with multiplier 31, covering exactly the fields
        // equals checks; null strings contribute 0 and overflow wraps without error.
        int colorHash = Integer.hashCode(this.color);
        int result = colorHash * 31;
        String text = this.text;
        int secIdHash = 0;
        int textResult = (result + (text != null ? text.hashCode() : 0)) * 31;
        String id = this.id;
        int typeResult = (((textResult + (id != null ? id.hashCode() : 0)) * 31) + Integer.hashCode(this.type)) * 31;
        String atUserType = this.atUserType;
        int atUserTypeResult = (typeResult + (atUserType != null ? atUserType.hashCode() : 0)) * 31;
        String secId = this.secId;
        if (secId != null) {
            secIdHash = secId.hashCode();
        }
        return ((atUserTypeResult + secIdHash) * 31) + Integer.hashCode(this.followStatus);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65039);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The label is lowercase secid, not the field name secId.
        return "MentionSpanParam(color=" + this.color + ", text=" + this.text + ", id=" + this.id + ", type=" + this.type + ", atUserType=" + this.atUserType + ", secid=" + this.secId + ", followStatus=" + this.followStatus + ")";
    }
}
