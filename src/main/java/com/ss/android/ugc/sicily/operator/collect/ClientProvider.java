/*
 * Supplies the collect network client as a no-argument Kotlin function. Its single INSTANCE serves
 * as the lazy initializer for CollectOperator's client field, so invoke runs only when that client
 * is first read. invoke asks createService2 for a SicilyBffBasicClient backed by the network from
 * createINetworkbyMonsterPlugin(false).
 */
package com.ss.android.ugc.sicily.operator.collect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ClientProvider extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so one shared instance serves every lazy holder.
     */
    public static final ClientProvider INSTANCE = new ClientProvider();

    public ClientProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final SicilyBffBasicClient invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54308);
        return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
    }
}
