/*
 * Immutable Gson data model of a stranger's label info: gender, birthday, city, a toast text, a
 * status code and a list of untyped items. Each field is read from and written to the JSON key
 * named in its SerializedName annotation. Every field is nullable and final, and is set once
 * through the six-argument constructor. equals, hashCode and toString all cover the same six
 * fields. Each of those three methods first calls PatchProxy.proxy with its arguments and a
 * numeric id, and returns the proxy's result instead of running its own body when that result is
 * marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.stranger.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImStrangerLabel {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("birthday")
    public final String birthday;
    @SerializedName("city")
    public final String city;
    @SerializedName("gender")
    public final Integer gender;
    @SerializedName("items")
    public final List<Object> itemInfo;
    @SerializedName("status")
    public final Integer status;
    @SerializedName("toast")
    public final String toast;

    /**
     * Passes mask 63, which has all six low bits set, so the masked constructor replaces every
     * argument with null and the label starts fully empty.
     */
    public ImStrangerLabel() {
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 23320);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof ImStrangerLabel) {
                ImStrangerLabel imStrangerLabel = (ImStrangerLabel) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // label with a null city matches only another label whose city is also null.
                if (Intrinsics.areEqual(this.gender, imStrangerLabel.gender) && Intrinsics.areEqual((Object) this.birthday, (Object) imStrangerLabel.birthday) && Intrinsics.areEqual((Object) this.city, (Object) imStrangerLabel.city) && Intrinsics.areEqual((Object) this.toast, (Object) imStrangerLabel.toast) && Intrinsics.areEqual(this.status, imStrangerLabel.status) && Intrinsics.areEqual(this.itemInfo, imStrangerLabel.itemInfo)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23319);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the six fields in the same order as equals, multiplying by 31 at each step, and a
        // null field counts as 0; with gender 1 and the rest null the result is 31^5 = 28629151.
        Integer num = this.gender;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.birthday;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.city;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.toast;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num2 = this.status;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        List<Object> list = this.itemInfo;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23321);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ImStrangerLabel(gender=" + this.gender + ", birthday=" + this.birthday + ", city=" + this.city + ", toast=" + this.toast + ", labelStatus=" + this.status + ", itemInfo=" + this.itemInfo + ")";
    }

    public ImStrangerLabel(Integer gender, String birthday, String city, String toast, Integer status, List<Object> itemInfo) {
        this.gender = gender;
        this.birthday = birthday;
        this.city = city;
        this.toast = toast;
        this.status = status;
        this.itemInfo = itemInfo;
    }

    public /* synthetic */ ImStrangerLabel(Integer gender, String birthday, String city, String toast, Integer status, List itemInfo, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask nulls out the n-th argument; mask 5 (bits 1 and 4) drops gender and city
        // but keeps birthday, toast, status and itemInfo.
        this((mask & 1) != 0 ? null : gender, (mask & 2) != 0 ? null : birthday, (mask & 4) != 0 ? null : city, (mask & 8) != 0 ? null : toast, (mask & 16) != 0 ? null : status, (mask & 32) != 0 ? null : itemInfo);
    }
}
