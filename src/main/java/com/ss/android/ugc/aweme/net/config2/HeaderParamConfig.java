/*
 * Describes one header-parameter rule read through Gson: an enable flag, an integer scope, a set
 * of deny keys and a list of AllowApiConfig entries stored under the JSON key "allowApis".
 * HeaderParamConfigSetting holds one of these as its default rule and a list of them as custom
 * rules. The fields are final, and any of them may be null when passed to the four-argument
 * constructor. equals, hashCode and toString treat all four fields as value data, and each first
 * defers to the patch proxy when it reports isSupported.
 */
package com.ss.android.ugc.aweme.net.config2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderParamConfig {
    @SerializedName("scope")
    public final Integer scope;
    @SerializedName("enable")
    public final Boolean enable;
    @SerializedName("denyKeys")
    public final Set<String> denyKeys;
    @SerializedName("allowApis")
    public final List<AllowApiConfig> whiteApis;

    public HeaderParamConfig(Boolean enable, Integer scope, Set<String> denyKeys, List<AllowApiConfig> whiteApis) {
        this.enable = enable;
        this.scope = scope;
        this.denyKeys = denyKeys;
        this.whiteApis = whiteApis;
    }

    // Default-argument constructor: each set bit in mask selects the default for that argument
    public HeaderParamConfig(Boolean bool, Integer num, Set set, List list, int mask, DefaultConstructorMarker marker) {
        // Example: mask 15 (bits 1, 2, 4 and 8) from the no-argument constructor yields
        // enable=false, scope=null, denyKeys=empty set and whiteApis=null. Mask 4 alone would keep
        // the given enable, scope and list and replace only denyKeys.
        this((mask & 1) != 0 ? Boolean.valueOf(false) : bool, (mask & 2) != 0 ? null : num, (mask & 4) != 0 ? SetsKt.emptySet() : set, (mask & 8) != 0 ? null : list);
    }

    public HeaderParamConfig() {
        this(null, null, null, null, 15, null);
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean equals(Object p0) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{p0}, this, quickRedirect, false, 33198);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != p0) {
            if (p0 instanceof HeaderParamConfig) {
                // Fields are checked in the order enable, scope, denyKeys, whiteApis, and the
                // first mismatch falls through to false.
                if (Intrinsics.areEqual(this.enable, ((HeaderParamConfig) p0).enable)) {
                    if (Intrinsics.areEqual(this.scope, ((HeaderParamConfig) p0).scope)) {
                        if (Intrinsics.areEqual(this.denyKeys, ((HeaderParamConfig) p0).denyKeys)) {
                            if (Intrinsics.areEqual(this.whiteApis, ((HeaderParamConfig) p0).whiteApis)) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33197);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Boolean bool = this.enable;
        // Fields are folded in the order enable, scope, denyKeys, whiteApis, with the sum
        // multiplied by 31 at each step and null fields adding 0. The list hash in turn calls
        // AllowApiConfig.hashCode on each entry.
        int enableHash = (bool != null ? bool.hashCode() : 0) * 31;
        Integer scopeValue = this.scope;
        int scopeHash = (enableHash + (scopeValue != null ? scopeValue.hashCode() : 0)) * 31;
        Set<String> keys = this.denyKeys;
        int keysHash = (scopeHash + (keys != null ? keys.hashCode() : 0)) * 31;
        List<AllowApiConfig> apis = this.whiteApis;
        return keysHash + (apis != null ? apis.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33199);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "HeaderParamConfig(enable=" + this.enable + ", scope=" + this.scope + ", denyKeys=" + this.denyKeys + ", allowApis=" + this.whiteApis + ")";
        }
    }
}
