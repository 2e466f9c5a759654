/*
 * Holds one allow-list entry read through Gson: a set of domain strings and a set of path strings
 * under the JSON keys "domains" and "paths". HeaderParamConfig carries a list of these entries.
 * equals, hashCode and toString compare, hash and print the two sets by value, so entries behave
 * as plain data. Each of the three methods first asks the patch proxy, and returns the proxy's
 * result instead when isSupported is set.
 */
package com.ss.android.ugc.aweme.net.config2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AllowApiConfig {
    @SerializedName("domains")
    public final Set<String> domains;
    @SerializedName("paths")
    public final Set<String> paths;

    // Default-argument constructor: each set bit in mask selects an empty set
    public AllowApiConfig(Set set, Set set2, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the domains argument and bit 2 replaces the paths argument, so mask 3
        // from the no-argument constructor gives two empty sets rather than nulls.
        this((mask & 1) != 0 ? SetsKt.emptySet() : set, (mask & 2) != 0 ? SetsKt.emptySet() : set2);
    }

    public AllowApiConfig(Set<String> domains, Set<String> paths) {
        this.domains = domains;
        this.paths = paths;
    }

    public AllowApiConfig() {
        this(null, null, 3, null);
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean equals(Object p0) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{p0}, this, quickRedirect, false, 33192);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != p0) {
            if (p0 instanceof AllowApiConfig) {
                // Intrinsics.areEqual treats two nulls as equal, so two configs whose sets are
                // both null compare equal.
                if (Intrinsics.areEqual(this.domains, ((AllowApiConfig) p0).domains)) {
                    if (Intrinsics.areEqual(this.paths, ((AllowApiConfig) p0).paths)) {
                        return true;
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33191);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Set<String> paths = this.domains;
        // A null set hashes as 0. The domains hash is multiplied by 31 before the paths hash is
        // added, so swapping the two sets usually changes the result.
        int domainsHash = (paths != null ? paths.hashCode() : 0) * 31;
        Set<String> apis = this.paths;
        return domainsHash + (apis != null ? apis.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33194);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "AllowApiConfig(domains=" + this.domains + ", paths=" + this.paths + ")";
        }
    }
}
