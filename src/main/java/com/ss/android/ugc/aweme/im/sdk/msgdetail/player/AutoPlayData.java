/*
 * Holds the candidate sources for one auto-play item, plus the key they play under, as five
 * mutable strings with value equality. AbstractPlayer reads them to pick remote, local or TOS
 * playback. The no-argument and mask constructors set every field to an empty string.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AutoPlayData {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * These fields are mutable and feed hashCode, so changing one after the object is stored in a
     * hashed set or map leaves it in the wrong bucket.
     */
    public String localUrl;
    public String mediaKey;
    public String remoteUrl;
    public String secretKey;
    public String tosUrl;

    public AutoPlayData() {
        this(null, null, null, null, null, 31, null);
    }

    public AutoPlayData(String localUrl, String remoteUrl, String mediaKey, String tosUrl, String secretKey) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
        this.mediaKey = mediaKey;
        this.tosUrl = tosUrl;
        this.secretKey = secretKey;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 23737);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Every field is compared with Intrinsics.areEqual, which treats two nulls as equal but
        // null and "" as different.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPlayData)) {
            return false;
        }
        AutoPlayData other = (AutoPlayData) obj;
        if (!Intrinsics.areEqual((Object) this.localUrl, (Object) other.localUrl) || !Intrinsics.areEqual((Object) this.remoteUrl, (Object) other.remoteUrl) || !Intrinsics.areEqual((Object) this.mediaKey, (Object) other.mediaKey) || !Intrinsics.areEqual((Object) this.tosUrl, (Object) other.tosUrl) || !Intrinsics.areEqual((Object) this.secretKey, (Object) other.secretKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23736);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.localUrl;
        int i = 0;
        // Folds the fields in declaration order with multiplier 31, counting null as 0; int
        // overflow wraps silently. Example: all five null gives 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.remoteUrl;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.mediaKey;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.tosUrl;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.secretKey;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23738);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder("AutoPlayData(localUrl=");
        sb.append(this.localUrl);
        sb.append(", remoteUrl=");
        sb.append(this.remoteUrl);
        sb.append(", mediaKey=");
        sb.append(this.mediaKey);
        sb.append(", tosUrl=");
        sb.append(this.tosUrl);
        sb.append(", secretKey=");
        sb.append(this.secretKey);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit k of mask replaces the matching argument with "": 1 localUrl, 2 remoteUrl, 4 mediaKey, 8
     * tosUrl, 16 secretKey. Mask 31 sets all five bits, so every field becomes "" whatever was
     * passed; mask 5 would blank only localUrl and mediaKey.
     */
    public AutoPlayData(String localUrl, String remoteUrl, String mediaKey, String tosUrl, String secretKey, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : localUrl, (mask & 2) != 0 ? "" : remoteUrl, (mask & 4) != 0 ? "" : mediaKey, (mask & 8) != 0 ? "" : tosUrl, (mask & 16) != 0 ? "" : secretKey);
    }
}
