/*
 * The initializer that WsServiceHolder passes to a Kotlin lazy to fetch WsChannelBridgeService
 * from the service registry. There is no fallback instance, so the holder caches whatever the
 * first lookup returns. When PatchProxy reports the call as supported, its result is used instead
 * of the registry lookup.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.WsChannelBridgeService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WsChannelBridgeServiceLazy extends Lambda<WsChannelBridgeService> implements Function0<WsChannelBridgeService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared, stateless instance that is handed to LazyKt.lazy.
     */
    public static final WsChannelBridgeServiceLazy INSTANCE = new WsChannelBridgeServiceLazy();

    @Override
    public final WsChannelBridgeService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33442);
        return proxy.isSupported ? (WsChannelBridgeService) proxy.result : ServiceLocator.getRegistry().get(WsChannelBridgeService.class);
    }

    public WsChannelBridgeServiceLazy() {
        super(0);
    }
}
