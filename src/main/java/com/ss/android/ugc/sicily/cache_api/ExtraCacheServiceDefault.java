/*
 * A no-op IExtraCacheService that keeps no state. Each method first passes its arguments to
 * PatchProxy.proxy and returns early when the proxy reports the call as supported; in that case
 * getLogPb returns the proxy result cast to LogPbStruct. Otherwise the clear and putLogPb calls do
 * nothing and getLogPb returns null. A value stored through any putLogPb overload is therefore
 * never returned by a later getLogPb on this class.
 */
package com.ss.android.ugc.sicily.cache_api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ExtraCacheServiceDefault implements IExtraCacheService {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.ss.android.ugc.sicily.cache_api.IExtraCacheService
    public void clear(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 46838).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.sicily.cache_api.IExtraCacheService
    public LogPbStruct getLogPb(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, quickRedirect, false, 46836);
        if (proxy.isSupported) {
            return (LogPbStruct) proxy.result;
        }
        // Without a proxy result the lookup always misses, so callers of this implementation must
        // handle a null LogPbStruct.
        return null;
    }

    @Override // com.ss.android.ugc.sicily.cache_api.IExtraCacheService
    public void putLogPb(SicilyStruct sicilyStruct, String str, LogPbStruct logPbStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct, str, logPbStruct}, this, quickRedirect, false, 46839).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.sicily.cache_api.IExtraCacheService
    public void putLogPb(String str, String str2, LogPbStruct logPbStruct) {
        if (PatchProxy.proxy(new Object[]{str, str2, logPbStruct}, this, quickRedirect, false, 46837).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.sicily.cache_api.IExtraCacheService
    public void putLogPb(List<SicilyStruct> list, String str, LogPbStruct logPbStruct) {
        if (PatchProxy.proxy(new Object[]{list, str, logPbStruct}, this, quickRedirect, false, 46835).isSupported) {
            return;
        }
    }
}
