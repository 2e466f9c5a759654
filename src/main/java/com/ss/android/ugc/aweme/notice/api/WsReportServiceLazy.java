/*
 * The initializer behind WsServiceHolder's report lazy. It returns the registry's WsReportService
 * with no fallback, so the first lookup's result is cached. A supported PatchProxy result replaces
 * the lookup.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.WsReportService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WsReportServiceLazy extends Lambda<WsReportService> implements Function0<WsReportService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared, stateless instance that is handed to LazyKt.lazy.
     */
    public static final WsReportServiceLazy INSTANCE = new WsReportServiceLazy();

    @Override
    public final WsReportService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33444);
        return proxy.isSupported ? (WsReportService) proxy.result : ServiceLocator.getRegistry().get(WsReportService.class);
    }

    public WsReportServiceLazy() {
        super(0);
    }
}
