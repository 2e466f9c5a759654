/*
 * The initializer behind WsMessageServiceHolder's lazy. It returns the registry's WsMessageService
 * with no fallback, so the holder caches that first result. A supported PatchProxy result replaces
 * the lookup.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.WsMessageService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WsMessageServiceLazy extends Lambda<WsMessageService> implements Function0<WsMessageService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared, stateless instance that is handed to LazyKt.lazy.
     */
    public static final WsMessageServiceLazy INSTANCE = new WsMessageServiceLazy();

    @Override
    public final WsMessageService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33386);
        return proxy.isSupported ? (WsMessageService) proxy.result : ServiceLocator.getRegistry().get(WsMessageService.class);
    }

    public WsMessageServiceLazy() {
        super(0);
    }
}
