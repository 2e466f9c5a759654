/*
 * Supplies the SicilyNoticeApiClient that BaseNoticeViewModel uses for deleting notices and
 * approving follow requests. INSTANCE is handed to LazyKt.lazy, so the client is created on first
 * use through createService2 with NetworkDelegate.INSTANCE.
 */
package com.ss.android.ugc.sicily.message.notice4;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class NoticeApiClientProvider extends Lambda<SicilyNoticeApiClient> implements Function0<SicilyNoticeApiClient> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeApiClientProvider INSTANCE = new NoticeApiClientProvider();

    public NoticeApiClientProvider() {
        super(0);
    }

    @Override
    public final SicilyNoticeApiClient invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54127);
        // Unless PatchProxy supplies a result, every call builds a fresh service. Caching is left
        // to the Lazy that holds this initializer.
        return proxy.isSupported ? (SicilyNoticeApiClient) proxy.result : (SicilyNoticeApiClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, SicilyNoticeApiClient.class, null, 2, null);
    }
}
