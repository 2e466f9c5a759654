/*
 * Holds a pair of texts read by Gson from the "en" and "zh" keys. Equality, hashing and toString
 * are derived from both values, with the zh text checked and hashed first.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultTextExtra {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("en")
    public String textEn;
    @SerializedName("zh")
    public String textZh;

    @Override
    public final boolean equals(Object obj) {
        // As in the other model classes, a supported PatchProxy result replaces the comparison
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 13685);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof DefaultTextExtra) {
                DefaultTextExtra defaultTextExtra = (DefaultTextExtra) obj;
                // Both fields must match through the null-safe areEqual, so if one side is null
                // and the other is not, the objects are unequal.
                if (!Intrinsics.areEqual((Object) this.textZh, (Object) defaultTextExtra.textZh) || !Intrinsics.areEqual((Object) this.textEn, (Object) defaultTextExtra.textEn)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13684);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.textZh;
        int i = 0;
        // The hash is 31 * hash(textZh) + hash(textEn), with each null counted as 0. With both
        // texts null the result is 0, and with only textEn set it equals textEn's own hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.textEn;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13686);
        // Unless PatchProxy supplies the text, the output lists zh before en, following the field
        // order used by equals and hashCode.
        return proxy.isSupported ? (String) proxy.result : "DefaultTextExtra(textZh=" + this.textZh + ", textEn=" + this.textEn + ")";
    }
}
