/*
 * Immutable Gson data model holding two nullable integer fields, read from the JSON keys exp_info
 * and address_book_access. equals, hashCode and toString each compare, hash or print exactly these
 * two fields, after first deferring to PatchProxy.proxy when its result is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.stranger.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StrangerBizInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("address_book_access")
    public final Integer addressBookAccess;
    @SerializedName("exp_info")
    public final Integer expInfo;

    public StrangerBizInfo() {
        // Mask 3 sets both bits, so both fields start null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 23323);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof StrangerBizInfo) {
                StrangerBizInfo strangerBizInfo = (StrangerBizInfo) obj;
                // Equal only when both fields match, with null matching null.
                if (Intrinsics.areEqual(this.expInfo, strangerBizInfo.expInfo) && Intrinsics.areEqual(this.addressBookAccess, strangerBizInfo.addressBookAccess)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23322);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // expInfo is weighted by 31 and addressBookAccess is added as is; with expInfo 2 and
        // addressBookAccess 1 the hash is 2*31+1 = 63, and with both null it is 0.
        Integer num = this.expInfo;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.addressBookAccess;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23325);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "StrangerBizInfo(expInfo=" + this.expInfo + ", addressBookAccess=" + this.addressBookAccess + ")";
    }

    public StrangerBizInfo(Integer expInfo, Integer addressBookAccess) {
        this.expInfo = expInfo;
        this.addressBookAccess = addressBookAccess;
    }

    public /* synthetic */ StrangerBizInfo(Integer expInfo, Integer addressBookAccess, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask nulls expInfo and bit 2 nulls addressBookAccess.
        this((mask & 1) != 0 ? null : expInfo, (mask & 2) != 0 ? null : addressBookAccess);
    }
}
