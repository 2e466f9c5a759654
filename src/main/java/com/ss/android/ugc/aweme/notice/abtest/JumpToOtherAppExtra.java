/*
 * Holds the settings for opening another app from a notice: a zlink, a package name, a download
 * URL and a source tag, read from JSON under the android_-prefixed keys and "from". The
 * no-argument constructor goes through the masked constructor, so every field starts with a
 * default. Gson keeps those defaults for keys absent from the JSON because it instantiates through
 * that constructor. Equality and hashing cover all four fields.
 */
package com.ss.android.ugc.aweme.notice.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class JumpToOtherAppExtra {
    /**
     * When a hotfix patch supplies a result through PatchProxy, each method below returns that
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("android_zlink")
    public String zlink;
    @SerializedName("android_pkg_name")
    public String pkgName;
    @SerializedName("android_download_url")
    public String downloadUrl;
    @SerializedName("from")
    public String from;

    public JumpToOtherAppExtra(String zlink, String pkgName, String downloadUrl, String from) {
        this.zlink = zlink;
        this.pkgName = pkgName;
        this.downloadUrl = downloadUrl;
        this.from = from;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public JumpToOtherAppExtra(String zlink, String pkgName, String downloadUrl, String from, int mask, DefaultConstructorMarker marker) {
        // Example: mask 15 (1+2+4+8) gives "", "", "", "notice"; mask 8 keeps the first three
        // arguments and only replaces from with "notice".
        this((mask & 1) != 0 ? "" : zlink, (mask & 2) != 0 ? "" : pkgName, (mask & 4) != 0 ? "" : downloadUrl, (mask & 8) != 0 ? "notice" : from);
    }

    public JumpToOtherAppExtra() {
        // Passes mask 15 so all four fields take their defaults; the null arguments are ignored.
        this(null, null, null, null, 15, null);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33374);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "JumpToOtherAppExtraStruct(zlink=" + this.zlink + ", pkgName=" + this.pkgName + ", downloadUrl=" + this.downloadUrl + ", from=" + this.from + ")";
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33368);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String zlink = this.zlink;
        int zlinkHash = zlink != null ? zlink.hashCode() : 0;
        String pkgName = this.pkgName;
        int pkgNameHash = pkgName != null ? pkgName.hashCode() : 0;
        String downloadUrl = this.downloadUrl;
        int downloadUrlHash = downloadUrl != null ? downloadUrl.hashCode() : 0;
        String from = this.from;
        if (from != null) {
            i = from.hashCode();
        }
        // Null fields count as 0, so an all-null instance hashes to 0; the same four fields are
        // compared in equals, keeping the two consistent.
        return (((((zlinkHash * 31) + pkgNameHash) * 31) + downloadUrlHash) * 31) + i;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 33369);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference is equal at once; otherwise each field is compared with null-safe
        // Intrinsics.areEqual, so two nulls match.
        if (this != other) {
            if (other instanceof JumpToOtherAppExtra) {
                JumpToOtherAppExtra extra = (JumpToOtherAppExtra) other;
                return Intrinsics.areEqual((Object) this.zlink, (Object) extra.zlink) && Intrinsics.areEqual((Object) this.pkgName, (Object) extra.pkgName) && Intrinsics.areEqual((Object) this.downloadUrl, (Object) extra.downloadUrl) && Intrinsics.areEqual((Object) this.from, (Object) extra.from);
            }
            return false;
        } else {
            return true;
        }
    }
}
