/*
 * Holds the WsMessageService, resolved once through a Kotlin lazy backed by WsMessageServiceLazy.
 * getWsMessageService returns that cached value unless PatchProxy supplies a result.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.WsMessageService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class WsMessageServiceHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The lookup runs on the first getValue call, and later calls reuse the same object.
     */
    public static final Lazy serviceLazy = LazyKt.lazy(WsMessageServiceLazy.INSTANCE);
    public static final WsMessageServiceHolder instance = new WsMessageServiceHolder();

    public final WsMessageService getWsMessageService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33387);
        // The cast covers both branches, so a proxy result of another type fails here.
        return (WsMessageService) (proxy.isSupported ? proxy.result : serviceLazy.getValue());
    }
}
