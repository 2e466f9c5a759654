/*
 * Gson-mapped guide text made of title, detail and logo strings taken from keys of the same names.
 * Default-argument constructors use empty strings for any omitted value. equals, hashCode and
 * toString cover all three fields after the hotfix proxy has had the first chance to supply a
 * result.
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
public final class GuideInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("detail")
    public final String detail;
    @SerializedName("logo")
    public final String logo;
    @SerializedName("title")
    public final String title;

    public GuideInfo() {
        // Mask 7 sets bits 0, 1 and 2, so all three fields start as empty strings.
        this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }

    public GuideInfo(String str, String str2, String str3) {
        this.title = str;
        this.detail = str2;
        this.logo = str3;
    }

    public GuideInfo(String str, String str2, String str3, int i, DefaultConstructorMarker marker) {
        // Bit 0 covers title, bit 1 detail and bit 2 logo; for example, mask 5 empties title and
        // logo but keeps the given detail.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10205);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideInfo)) {
            return false;
        }
        GuideInfo guideInfo = (GuideInfo) obj;
        // All three fields must match under null-safe equality, and the first mismatch ends the
        // check.
        return !(!Intrinsics.areEqual((Object) this.title, (Object) guideInfo.title)) && !(!Intrinsics.areEqual((Object) this.detail, (Object) guideInfo.detail)) && !(!Intrinsics.areEqual((Object) this.logo, (Object) guideInfo.logo));
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3 = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10203);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Fields are folded in the order title, detail, logo with multiplier 31, and null counts
        // as 0. With hashes a, b and c the result is (a*31 + b)*31 + c, and any overflow simply
        // wraps.
        String str = this.title;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i4 = i * 31;
        String str2 = this.detail;
        if (str2 != null) {
            i2 = str2.hashCode();
        } else {
            i2 = 0;
        }
        int i5 = (i4 + i2) * 31;
        String str3 = this.logo;
        if (str3 != null) {
            i3 = str3.hashCode();
        }
        return i5 + i3;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10206);
        return proxy.isSupported ? (String) proxy.result : "GuideInfo(title=" + this.title + ", detail=" + this.detail + ", logo=" + this.logo + ")";
    }
}
