/*
 * Value type for one filter entry, read by Gson from aweme_id and reason. Equality, hashing and
 * text form are all built from these two fields, so entries can be compared or kept in hash-based
 * collections.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AwemeFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("aweme_id")
    public String awemeId;
    @SerializedName("reason")
    public int reason;

    @Override
    public final boolean equals(Object obj) {
        // Each method first offers the call to PatchProxy; when the result reports isSupported,
        // that value is returned and the local logic below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 13662);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof AwemeFilter) {
                AwemeFilter awemeFilter = (AwemeFilter) obj;
                // Intrinsics.areEqual treats two null ids as equal, so two filters with null ids
                // and the same reason compare equal.
                if (!Intrinsics.areEqual((Object) this.awemeId, (Object) awemeFilter.awemeId) || this.reason != awemeFilter.reason) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13661);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.awemeId;
        // A null id hashes as 0, so awemeId null with reason 3 gives 0 * 31 + 3 = 3, which stays
        // consistent with equals.
        return ((str != null ? str.hashCode() : 0) * 31) + Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13663);
        return proxy.isSupported ? (String) proxy.result : "AwemeFilter(awemeId=" + this.awemeId + ", reason=" + this.reason + ")";
    }
}
