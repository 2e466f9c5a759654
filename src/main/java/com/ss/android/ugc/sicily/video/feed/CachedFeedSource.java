/*
 * Wraps an upstream paged loader so that the first INIT load returns one struct for feedId instead
 * of an upstream page. That struct comes from the sicily cache or, on a miss, from the detail
 * endpoint; it is stored in the cache, and its log data is stored under logPbKey. The pendingInit
 * flag is shared by createParam and fetch. While it is true, INIT gets a placeholder param and
 * takes the cache path, and the first LOAD_MORE is sent upstream as INIT, which clears the flag.
 * After that, every call is delegated to upstream.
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
public final class CachedFeedSource implements Loader2 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Serves every request except the cached first page; createParam, fetch and toItems delegate
     * to it.
     */
    public final Loader2<SicilyStruct, Object, Object> upstream;
    public final String feedId;
    public final String logPbKey;
    /**
     * Built on first getValue by BffClientFactory; NONE mode puts no lock around that first build.
     */
    public final Lazy<SicilyBffBasicClient> bffClientLazy;
    /**
     * Starts true and is cleared only by createParam on the first LOAD_MORE. A REFRESH before then
     * goes upstream and leaves it true.
     */
    public boolean pendingInit;

    private final SicilyBffBasicClient getBffClient() {
        // Whenever a PatchProxy result reports isSupported, that result is returned in place of
        // the method body; the same holds for every such check in these files.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68262);
        return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : this.bffClientLazy.getValue();
    }

    @Override
    public int getPageSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68264);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Loader2.LoaderDefaults.defaultPageSize(this);
    }

    @Override
    public List<SicilyStruct> toItems(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 68259);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The cache path of fetch returns a List that already is the item list; any other response
        // is parsed by upstream.
        if (obj instanceof List) {
            return (List) obj;
        }
        return this.upstream.toItems(obj);
    }

    @Override
    public Object fetchItem(LoadType loadType, Object obj) {
        return loadStruct(loadType, obj);
    }

    public SicilyStruct loadStruct(LoadType loadType, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, obj}, this, quickRedirect, false, 68261);
        return proxy.isSupported ? (SicilyStruct) proxy.result : (SicilyStruct) Loader2.LoaderDefaults.fetchItemDefault(this, loadType, obj);
    }

    public CachedFeedSource(Loader2<SicilyStruct, Object, Object> upstream, String feedId, String logPbKey) {
        this.upstream = upstream;
        this.feedId = feedId;
        this.logPbKey = logPbKey;
        this.bffClientLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, BffClientFactory.INSTANCE);
        this.pendingInit = true;
    }

    @Override
    public Object createParam(LoadType loadType, Object obj) {
        Object param;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, obj}, this, quickRedirect, false, 68263);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // fetch ignores this placeholder on the cache path, because it reads feedId instead.
        if (loadType == LoadType.INIT && this.pendingInit) {
            return new Object();
        }
        Object cursor = null;
        // A List argument is not given to upstream as a cursor; null is passed in its place.
        if (!(obj instanceof List)) {
            cursor = obj;
        }
        // Example: INIT with the flag set gets the placeholder. The next LOAD_MORE gets upstream's
        // INIT param and clears the flag. A later LOAD_MORE gets upstream's LOAD_MORE param.
        if (loadType != LoadType.LOAD_MORE || !this.pendingInit) {
            param = this.upstream.createParam(loadType, cursor);
        } else {
            // the first page came from the cache, so the first real request is an initial load
            this.pendingInit = false;
            param = this.upstream.createParam(LoadType.INIT, cursor);
        }
        return param;
    }

    @Override
    public Object fetch(LoadType loadType, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, obj}, this, quickRedirect, false, 68260);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Only an INIT while pendingInit is true takes the cache path; everything else
        // reaches upstream.
        if (loadType != LoadType.INIT || !this.pendingInit) {
            return this.upstream.fetch(loadType, obj);
        }
        // A cache hit returns the stored struct without any request.
        SicilyStruct sicilyStruct = ISicilyCacheService.Companion.getInstance().get(this.feedId);
        if (sicilyStruct == null) {
            // On a miss, the detail request runs for feedId with its other arguments left at their
            // defaults.
            SicilyBffBasicClient.SicilyDetailResponse response = (SicilyBffBasicClient.SicilyDetailResponse) SicilyBffBasicClient.DefaultImpls.invokeSicilyV1SicilyDetail$default(getBffClient(), this.feedId, null, 2, null).execute().b;
            SicilyStruct detail = response.sicilyDetail;
            // The struct returned by update, not the raw detail, is what gets listed and keyed for
            // log data.
            sicilyStruct = ISicilyCacheService.Companion.getInstance().update(detail);
            LogPbStruct logPbStruct = response.logPb;
            if (logPbStruct != null) {
                // Attaches the response's log data to this struct under logPbKey; it is skipped
                // when the response carries none.
                IExtraCacheService.Companion.getInstance().putLogPb(sicilyStruct, this.logPbKey, logPbStruct);
            }
        }
        // One-element list, which toItems returns unchanged.
        return CollectionsKt.listOf(sicilyStruct);
    }

    @Metadata
    public static final class BffClientFactory extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final BffClientFactory INSTANCE = new BffClientFactory();

        @Override
        public final SicilyBffBasicClient invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68258);
            return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
        }

        public BffClientFactory() {
            super(0);
        }
    }
}
