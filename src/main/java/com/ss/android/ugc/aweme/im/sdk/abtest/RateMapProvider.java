/*
 * Builds, once, the event-to-rate map behind ImCommonMonitorSampleRate.rateMapLazy. It copies each
 * entry's key and value from the cached config's rate_map list into a new HashMap.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateMapProvider extends Lambda<HashMap<String, Float>> implements Function0<HashMap<String, Float>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RateMapProvider INSTANCE = new RateMapProvider();

    public RateMapProvider() {
        super(0);
    }

    @Override
    public final HashMap<String, Float> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10290);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        HashMap<String, Float> hashMap = new HashMap<>();
        ArrayList<EventRateEntry> rateMap = ImCommonMonitorSampleRate.getConfig(ImCommonMonitorSampleRate.instance).rateMap;
        // A null list leaves the map empty, and shouldReport then returns false for every event.
        if (rateMap != null) {
            for (EventRateEntry eventRateEntry : rateMap) {
                // put overwrites, so with duplicate keys the last entry wins; two entries for one
                // key with 0.5 then 1.0 keep 1.0.
                hashMap.put(eventRateEntry.key, eventRateEntry.value);
            }
        }
        return hashMap;
    }
}
