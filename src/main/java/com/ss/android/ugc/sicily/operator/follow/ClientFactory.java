/*
 * Singleton no-argument function that builds a SicilyBffBasicClient service over a network
 * instance obtained from NetworkImpl. FollowRepository hands INSTANCE to a Kotlin lazy delegate,
 * so the client is built on first use. Each direct call to invoke creates a new client.
 */
package com.ss.android.ugc.sicily.operator.follow;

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
public final class ClientFactory extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    @Override
    public final SicilyBffBasicClient invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54364);
        if (result.isSupported) {
            return (SicilyBffBasicClient) result.result;
        }
        return (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
    }
}
