/*
 * Gson-mapped pair of strings read from the reply and desc keys. Its default-argument constructors
 * fill in empty strings, and equals and hashCode are based on both values. Each of equals,
 * hashCode and toString first lets the hotfix proxy supply the result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FloatTipsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("desc")
    public final String desc;
    @SerializedName("reply")
    public final String reply;

    public FloatTipsInfo() {
        // Mask 3 sets bits 0 and 1, so both reply and desc become empty strings rather than null.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * Takes reply first and desc second, the reverse of the order in which the fields are
     * declared.
     */
    public FloatTipsInfo(String str, String str2) {
        this.reply = str;
        this.desc = str2;
    }

    public FloatTipsInfo(String str, String str2, int i, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with an empty string; for example, mask 2 keeps the
        // given reply and empties desc.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10198);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatTipsInfo)) {
            return false;
        }
        FloatTipsInfo floatTipsInfo = (FloatTipsInfo) obj;
        // Both reply and desc must match under null-safe comparison; the XOR with true only
        // negates each areEqual result.
        return !(Intrinsics.areEqual((Object) this.reply, (Object) floatTipsInfo.reply) ^ true) && !(Intrinsics.areEqual((Object) this.desc, (Object) floatTipsInfo.desc) ^ true);
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10197);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Null fields hash as 0, and an empty string also hashes to 0, so a default instance gives
        // 0*31+0 = 0, the same as an instance holding two nulls.
        String str = this.reply;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i4 = i * 31;
        String str2 = this.desc;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return i4 + i2;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10201);
        return proxy.isSupported ? (String) proxy.result : "FloatTipsInfo(reply=" + this.reply + ", desc=" + this.desc + ")";
    }
}
