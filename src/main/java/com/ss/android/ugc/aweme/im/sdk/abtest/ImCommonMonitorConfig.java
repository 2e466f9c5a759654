/*
 * Monitor sampling config as parsed by Gson: the enable switch, plus a list of per-event rate
 * entries under "rate_map". Fields are final, and rateMap may be null, which equals, hashCode and
 * toString all accept. RateMapProvider turns the list into a lookup map, and EnableFlagProvider
 * reads enable.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImCommonMonitorConfig {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("enable")
    public final boolean enable;
    @SerializedName("rate_map")
    public final ArrayList<EventRateEntry> rateMap;

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 10286);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            // Intrinsics.areEqual treats two null lists as equal and compares non-null ones with
            // ArrayList.equals, so entry order counts.
            return (obj instanceof ImCommonMonitorConfig) && this.enable == ((ImCommonMonitorConfig) obj).enable && Intrinsics.areEqual(this.rateMap, ((ImCommonMonitorConfig) obj).rateMap);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10284);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int enableHash = this.enable ? 1 : 0;
        ArrayList<EventRateEntry> rateMap = this.rateMap;
        // Example: enable true with a null rateMap hashes to 1 * 31 + 0 = 31.
        return enableHash * 31 + (rateMap != null ? rateMap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10287);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder("ImCommonMonitorConfig(enable=");
        sb.append(this.enable);
        sb.append(", rate_map=");
        // A null list prints as null.
        sb.append(this.rateMap);
        sb.append(")");
        return sb.toString();
    }

    public ImCommonMonitorConfig(boolean enable, ArrayList<EventRateEntry> rateMap) {
        this.enable = enable;
        this.rateMap = rateMap;
    }
}
