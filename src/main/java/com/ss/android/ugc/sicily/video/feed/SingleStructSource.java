/*
 * Loader for a page of exactly one struct, identified by feedId, with no later pages. INIT and
 * REFRESH get a non-null placeholder param and a fetch that reads the struct from the sicily
 * cache. On a miss, fetch requests it from the detail endpoint and stores it with its log data.
 * Every other load type gets a null param and a null response. fetch wraps the struct in a
 * StructHolder, which toItems turns into a one-element list, or null.
 */
package com.ss.android.ugc.sicily.video.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.Loader2;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SingleStructSource implements Loader2 {
    public static ChangeQuickRedirect quickRedirect;
    public final String feedId;
    public final String logPbKey;
    public final Lazy<SicilyBffBasicClient> bffClientLazy;

    @Metadata
    public static final class StructHolder {
        public final SicilyStruct struct;

        public StructHolder(SicilyStruct sicilyStruct) {
            this.struct = sicilyStruct;
        }
    }

    private final SicilyBffBasicClient getBffClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68270);
        return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : this.bffClientLazy.getValue();
    }

    @Override
    public int getPageSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68272);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Loader2.LoaderDefaults.defaultPageSize(this);
    }

    @Override
    public List<SicilyStruct> toItems(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 68267);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List items = null;
        // Anything that is not a StructHolder, including the null that non-INIT fetches return,
        // gives null items.
        StructHolder structHolder = (StructHolder) (!(obj instanceof StructHolder) ? null : obj);
        if (structHolder != null) {
            SicilyStruct sicilyStruct = structHolder.struct;
            // A holder with a null struct also gives null, not an empty list.
            if (sicilyStruct != null) {
                items = CollectionsKt.listOf(sicilyStruct);
            }
        }
        return items;
    }

    @Override
    public Object fetchItem(LoadType loadType, Object obj) {
        return loadStruct(loadType, obj);
    }

    public SicilyStruct loadStruct(LoadType loadType, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, obj}, this, quickRedirect, false, 68269);
        return proxy.isSupported ? (SicilyStruct) proxy.result : (SicilyStruct) Loader2.LoaderDefaults.fetchItemDefault(this, loadType, obj);
    }

    public SingleStructSource(String feedId, String logPbKey) {
        this.feedId = feedId;
        this.logPbKey = logPbKey;
        this.bffClientLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, BffClientFactory.INSTANCE);
    }

    @Override
    public Object createParam(LoadType loadType, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, obj}, this, quickRedirect, false, 68271);
        if (proxy.isSupported) {
            return proxy.result;
        }
        Object param;
        // Example: INIT or REFRESH gets a fresh placeholder, and LOAD_MORE gets null.
        switch (loadType) {
            case INIT:
            case REFRESH:
                param = new Object();
                break;
            default:
                param = null;
                break;
        }
        return param;
    }

    @Override
    public Object fetch(LoadType loadType, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, obj}, this, quickRedirect, false, 68268);
        if (proxy.isSupported) {
            return proxy.result;
        }
        StructHolder structHolder;
        switch (loadType) {
            case INIT:
            case REFRESH: {
                // REFRESH also reads the cache first, so a cached struct is returned without a new
                // request.
                SicilyStruct sicilyStruct = ISicilyCacheService.Companion.getInstance().get(this.feedId);
                if (sicilyStruct == null) {
                    // On a miss, the detail request runs for feedId with its other arguments left
                    // at their defaults.
                    SicilyBffBasicClient.SicilyDetailResponse response = (SicilyBffBasicClient.SicilyDetailResponse) SicilyBffBasicClient.DefaultImpls.invokeSicilyV1SicilyDetail$default(getBffClient(), this.feedId, null, 2, null).execute().b;
                    SicilyStruct detail = response.sicilyDetail;
                    // The value returned by update is the one wrapped and keyed for log data.
                    sicilyStruct = ISicilyCacheService.Companion.getInstance().update(detail);
                    LogPbStruct logPbStruct = response.logPb;
                    if (logPbStruct != null) {
                        // Stores the response's log data for this struct under logPbKey when
                        // present.
                        IExtraCacheService.Companion.getInstance().putLogPb(sicilyStruct, this.logPbKey, logPbStruct);
                    }
                }
                structHolder = new StructHolder(sicilyStruct);
                break;
            }
            default:
                // Other load types return no response, so no page follows the single struct.
                structHolder = null;
                break;
        }
        return structHolder;
    }

    @Metadata
    public static final class BffClientFactory extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final BffClientFactory INSTANCE = new BffClientFactory();

        @Override
        public final SicilyBffBasicClient invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68266);
            return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
        }

        public BffClientFactory() {
            super(0);
        }
    }
}
