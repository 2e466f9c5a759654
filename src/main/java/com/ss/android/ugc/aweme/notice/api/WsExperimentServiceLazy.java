/*
 * The initializer that WsServiceHolder passes to a Kotlin lazy to fetch WsExperimentService from
 * the service registry. There is no fallback, so the first lookup's result is cached as is. A
 * supported PatchProxy result takes the place of the lookup.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.WsExperimentService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WsExperimentServiceLazy extends Lambda<WsExperimentService> implements Function0<WsExperimentService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared, stateless instance that is handed to LazyKt.lazy.
     */
    public static final WsExperimentServiceLazy INSTANCE = new WsExperimentServiceLazy();

    @Override
    public final WsExperimentService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33443);
        return proxy.isSupported ? (WsExperimentService) proxy.result : ServiceLocator.getRegistry().get(WsExperimentService.class);
    }

    public WsExperimentServiceLazy() {
        super(0);
    }
}
