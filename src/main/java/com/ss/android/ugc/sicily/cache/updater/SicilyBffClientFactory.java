/*
 * Supplies a SicilyBffBasicClient built on the app's network layer, in the form of a no-argument
 * function so that a Kotlin Lazy can call it to create the client on demand.
 */
package com.ss.android.ugc.sicily.cache.updater;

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
public final class SicilyBffClientFactory extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SicilyBffClientFactory INSTANCE = new SicilyBffClientFactory();

    public SicilyBffClientFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final SicilyBffBasicClient invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46806);
        // Builds a new client from NetworkImpl on every call unless the proxy supplies one; reuse
        // is left to callers such as SicilyListUpdater.clientLazy, which calls this at most once.
        return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
    }
}
