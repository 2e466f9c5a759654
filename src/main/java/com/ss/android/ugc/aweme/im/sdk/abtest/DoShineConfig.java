/*
 * Gson-mapped holder for a MsgVideoConfig array read from the domain_list key. It has Kotlin-style
 * default-argument constructors, and its equals, hashCode and toString each let the hotfix proxy
 * supply the result first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DoShineConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("domain_list")
    public final MsgVideoConfig[] domainList;

    public DoShineConfig() {
        this(null, 1, null);
    }

    public DoShineConfig(MsgVideoConfig[] msgVideoConfigArr) {
        this.domainList = msgVideoConfigArr;
    }

    /**
     * When bit 0 of the mask is set, the given array is ignored and null is used; the no-arg
     * constructor passes mask 1, so it ends up with a null array.
     */
    public DoShineConfig(MsgVideoConfig[] msgVideoConfigArr, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : msgVideoConfigArr);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10219);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoShineConfig)) {
            return false;
        }
        // Intrinsics.areEqual on two arrays falls through to the array's own equals, which
        // compares references. Two configs are therefore equal only when they share the same array
        // instance or both hold null.
        if (!(!Intrinsics.areEqual((Object) this.domainList, (Object) ((DoShineConfig) obj).domainList))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10218);
        // Arrays.hashCode hashes the array's elements and returns 0 for a null array.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Arrays.hashCode(this.domainList);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10222);
        // Arrays.toString prints each element, or the word null for a null array.
        return proxy.isSupported ? (String) proxy.result : "IMDoShineConfig(videoConfigList=" + Arrays.toString(this.domainList) + ")";
    }
}
