/*
 * Holds six on/off switches read through Gson: one for overall network monitoring and one each for
 * TTNet, OkHttp, URLConnection, HttpClient and web traffic. NetworkMonitorConfigProvider serves
 * this object. Unlike the other config classes, the fields are mutable primitives and cannot be
 * null. The no-argument constructor and the default-argument path turn every switch on, not off.
 * equals and hashCode compare the six flags directly without consulting the patch proxy, while
 * toString still returns the proxy's result when it reports isSupported.
 */
package com.ss.android.ugc.aweme.net.config2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkMonitorConfig {
    @SerializedName("enableNetworkMonitor")
    public boolean enableNetworkMonitor;
    @SerializedName("enableTTNetMonitor")
    public boolean enableTTNetMonitor;
    @SerializedName("enableOkHttpMonitor")
    public boolean enableOkHttpMonitor;
    @SerializedName("enableUrlConnectionMonitor")
    public boolean enableUrlConnectionMonitor;
    @SerializedName("enableHttpClientMonitor")
    public boolean enableHttpClientMonitor;
    @SerializedName("enableWebMonitor")
    public boolean enableWebMonitor;


    public NetworkMonitorConfig() {
        // The false arguments are ignored here. Mask 63 is binary 111111, so all six bits are set
        // and every flag becomes true.
        this(false, false, false, false, false, false, 63, null);
    }

    public NetworkMonitorConfig(boolean enableNetworkMonitor, boolean enableTTNetMonitor, boolean enableOkHttpMonitor, boolean enableUrlConnectionMonitor, boolean enableHttpClientMonitor, boolean enableWebMonitor) {
        this.enableNetworkMonitor = enableNetworkMonitor;
        this.enableTTNetMonitor = enableTTNetMonitor;
        this.enableOkHttpMonitor = enableOkHttpMonitor;
        this.enableUrlConnectionMonitor = enableUrlConnectionMonitor;
        this.enableHttpClientMonitor = enableHttpClientMonitor;
        this.enableWebMonitor = enableWebMonitor;
    }

    // Default-argument constructor: each set bit in mask selects true for that argument
    public NetworkMonitorConfig(boolean enableNetworkMonitor, boolean enableTTNetMonitor, boolean enableOkHttpMonitor, boolean enableUrlConnectionMonitor, boolean enableHttpClientMonitor, boolean enableWebMonitor, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) forces enableNetworkMonitor and enableOkHttpMonitor to
        // true and keeps the other four arguments as passed. A false argument can never override a
        // set bit.
        this((mask & 1) != 0 ? true : enableNetworkMonitor, (mask & 2) != 0 ? true : enableTTNetMonitor, (mask & 4) != 0 ? true : enableOkHttpMonitor, (mask & 8) != 0 ? true : enableUrlConnectionMonitor, (mask & 16) != 0 ? true : enableHttpClientMonitor, (mask & 32) != 0 ? true : enableWebMonitor);
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean equals(Object p0) {
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this != p0) {
            if (p0 instanceof NetworkMonitorConfig) {
                if (this.enableNetworkMonitor == ((NetworkMonitorConfig) p0).enableNetworkMonitor) {
                    if (this.enableTTNetMonitor == ((NetworkMonitorConfig) p0).enableTTNetMonitor) {
                        if (this.enableOkHttpMonitor == ((NetworkMonitorConfig) p0).enableOkHttpMonitor) {
                            if (this.enableUrlConnectionMonitor == ((NetworkMonitorConfig) p0).enableUrlConnectionMonitor) {
                                if (this.enableHttpClientMonitor == ((NetworkMonitorConfig) p0).enableHttpClientMonitor) {
                                    if (this.enableWebMonitor == ((NetworkMonitorConfig) p0).enableWebMonitor) {
                                        return true;
                                    }
                                }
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
        // Each flag adds 1 or 0, and the running sum is multiplied by 31 after every flag except
        // the last. So enableNetworkMonitor carries weight 31^5 = 28629151 and enableWebMonitor
        // weight 1. All six true gives 29583456, which fits in an int.
        int hash = (this.enableNetworkMonitor ? 1 : 0) * 31;
        hash = (hash + (this.enableTTNetMonitor ? 1 : 0)) * 31;
        hash = (hash + (this.enableOkHttpMonitor ? 1 : 0)) * 31;
        hash = (hash + (this.enableUrlConnectionMonitor ? 1 : 0)) * 31;
        hash = (hash + (this.enableHttpClientMonitor ? 1 : 0)) * 31;
        return hash + (this.enableWebMonitor ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33208);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return "NetworkMonitorConfig(enableNetworkMonitor=" + this.enableNetworkMonitor + ", enableTTNetMonitor=" + this.enableTTNetMonitor + ", enableOkHttpMonitor=" + this.enableOkHttpMonitor + ", enableUrlConnectionMonitor=" + this.enableUrlConnectionMonitor + ", enableHttpClientMonitor=" + this.enableHttpClientMonitor + ", enableWebMonitor=" + this.enableWebMonitor + ")";
        }
    }
}
