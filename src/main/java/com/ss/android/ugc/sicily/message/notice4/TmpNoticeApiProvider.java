/*
 * Supplies the TmpNoticeApi that updateItemDisable uses for its dispatch request. INSTANCE serves
 * as the LazyKt.lazy initializer, and invoke creates the service with createService2 and
 * NetworkDelegate.INSTANCE.
 */
package com.ss.android.ugc.sicily.message.notice4;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.message.repository.TmpNoticeApi;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class TmpNoticeApiProvider extends Lambda<TmpNoticeApi> implements Function0<TmpNoticeApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TmpNoticeApiProvider INSTANCE = new TmpNoticeApiProvider();

    public TmpNoticeApiProvider() {
        super(0);
    }

    @Override
    public final TmpNoticeApi invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54130);
        // Unless PatchProxy supplies a result, a new service is built on each call. The view
        // model's Lazy ensures it runs once.
        return proxy.isSupported ? (TmpNoticeApi) proxy.result : (TmpNoticeApi) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, TmpNoticeApi.class, null, 2, null);
    }
}
