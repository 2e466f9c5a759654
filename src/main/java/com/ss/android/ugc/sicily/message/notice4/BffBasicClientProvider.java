/*
 * Supplies the SicilyBffBasicClient that BaseNoticeViewModel creates lazily. The singleton
 * INSTANCE is the initializer passed to LazyKt.lazy, and invoke builds the client through
 * INetwork.NetworkDefaults.createService2 with NetworkDelegate.INSTANCE.
 */
package com.ss.android.ugc.sicily.message.notice4;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class BffBasicClientProvider extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BffBasicClientProvider INSTANCE = new BffBasicClientProvider();

    public BffBasicClientProvider() {
        super(0);
    }

    @Override
    public final SicilyBffBasicClient invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54126);
        // Unless PatchProxy supplies a result, each invoke creates a new service. The Lazy in the
        // view model calls it once per instance.
        return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, SicilyBffBasicClient.class, null, 2, null);
    }
}
