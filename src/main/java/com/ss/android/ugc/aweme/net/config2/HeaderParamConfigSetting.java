/*
 * Top-level header-parameter setting served by HeaderParamConfigProvider: a "default"
 * HeaderParamConfig plus a "custom" list of further HeaderParamConfig rules, both read through
 * Gson. Either part may be null, and the no-argument and default-argument constructors set both to
 * null rather than to empty values. equals and hashCode compare nested configs by value,
 * descending into HeaderParamConfig and AllowApiConfig. Each of the three methods returns the
 * patch proxy's result instead when it reports isSupported.
 */
package com.ss.android.ugc.aweme.net.config2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderParamConfigSetting {
    @SerializedName("default")
    public final HeaderParamConfig defaultConfig;
    @SerializedName("custom")
    public final List<HeaderParamConfig> custom;

    // Default-argument constructor: each set bit in mask selects null for that argument
    public HeaderParamConfigSetting(HeaderParamConfig headerParamConfig, List list, int mask, DefaultConstructorMarker marker) {
        // Mask 3 sets both bits. Unlike in AllowApiConfig, the defaults here are null, so readers
        // of defaultConfig and custom must check for null.
        this((mask & 1) != 0 ? null : headerParamConfig, (mask & 2) != 0 ? null : list);
    }

    public HeaderParamConfigSetting(HeaderParamConfig headerParamConfig, List<HeaderParamConfig> list) {
        this.defaultConfig = headerParamConfig;
        this.custom = list;
    }

    public HeaderParamConfigSetting() {
        this(null, null, 3, null);
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean equals(Object p0) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{p0}, this, quickRedirect, false, 33203);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != p0) {
            if (p0 instanceof HeaderParamConfigSetting) {
                // The default rule is compared with HeaderParamConfig.equals and custom with
                // List.equals, which compares elements in order, so the same rules in a different
                // order are not equal.
                if (Intrinsics.areEqual(this.defaultConfig, ((HeaderParamConfigSetting) p0).defaultConfig)) {
                    if (Intrinsics.areEqual(this.custom, ((HeaderParamConfigSetting) p0).custom)) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33202);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        HeaderParamConfig config = this.defaultConfig;
        // Example: with both parts null the hash is 0*31+0 = 0, which is also the hash of the
        // provider's fallbackConfig.
        int configHash = (config != null ? config.hashCode() : 0) * 31;
        List<HeaderParamConfig> configList = this.custom;
        return configHash + (configList != null ? configList.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33205);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return "HeaderParamConfigSetting(default=" + this.defaultConfig + ", custom=" + this.custom + ")";
        }
    }
}
