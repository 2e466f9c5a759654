/*
 * Contract for LogPbStruct entries read by a pair of strings, written per string pair, per
 * SicilyStruct or for a whole SicilyStruct list under one string, and cleared by one string. The
 * nested ServiceHolder, exposed as Companion, picks the implementation: getInstance returns the
 * PatchProxy result when supported, else ExtraCacheServiceImpl.getInstance(false).
 */
package com.ss.android.ugc.sicily.cache_api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache.ExtraCacheServiceImpl;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface IExtraCacheService {
    public static final ServiceHolder Companion = ServiceHolder.INSTANCE;

    void clear(String str);

    LogPbStruct getLogPb(String str, String str2);

    void putLogPb(SicilyStruct sicilyStruct, String str, LogPbStruct logPbStruct);

    void putLogPb(String str, String str2, LogPbStruct logPbStruct);

    void putLogPb(List<SicilyStruct> list, String str, LogPbStruct logPbStruct);

    @Metadata
    public static final class ServiceHolder {
        public static ChangeQuickRedirect quickRedirect;
        public static final ServiceHolder INSTANCE = new ServiceHolder();

        public final IExtraCacheService getInstance() {
            Object obj;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46840);
            if (proxy.isSupported) {
                obj = proxy.result;
            } else {
                // Nothing is held in ServiceHolder, so every getInstance call asks
                // ExtraCacheServiceImpl again; the unchecked cast below throws ClassCastException
                // if either branch yields an object that is not an IExtraCacheService.
                obj = ExtraCacheServiceImpl.getInstance(false);
            }
            return (IExtraCacheService) obj;
        }
    }
}
