/*
 * Holds Ws services, each resolved from the service registry through its own Kotlin lazy, so a
 * getter's first call pays for the lookup and later calls reuse the cached object. Each getter
 * asks PatchProxy first and returns its result when the call is supported.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.WsChannelBridgeService;
import com.ss.android.ugc.aweme.notice.api.ws.WsExperimentService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class WsServiceHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * instance is built before the lazies below are assigned. The constructor does not read them,
     * and the getters run only after static initialization completes.
     */
    public static final WsServiceHolder instance = new WsServiceHolder();
    public static final Lazy wsChannelBridgeServiceLazy = LazyKt.lazy(WsChannelBridgeServiceLazy.INSTANCE);
    public static final Lazy wsReportServiceLazy = LazyKt.lazy(WsReportServiceLazy.INSTANCE);
    public static final Lazy wsExperimentServiceLazy = LazyKt.lazy(WsExperimentServiceLazy.INSTANCE);

    public final WsChannelBridgeService getWsChannelBridgeService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33447);
        // The cast covers both branches, so a proxy result that is not a WsChannelBridgeService
        // fails here.
        return (WsChannelBridgeService) (proxy.isSupported ? proxy.result : wsChannelBridgeServiceLazy.getValue());
    }

    public final WsExperimentService getWsExperimentService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33446);
        return (WsExperimentService) (proxy.isSupported ? proxy.result : wsExperimentServiceLazy.getValue());
    }
}
