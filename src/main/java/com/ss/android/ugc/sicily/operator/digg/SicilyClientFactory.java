/*
 * Builds the SicilyBffBasicClient that DiggOperator uses for like and unlike requests. It is a
 * no-argument Kotlin function object handed to a lazy holder, so invoke runs once per operator,
 * when that operator first needs its client.
 */
package com.ss.android.ugc.sicily.operator.digg;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DiggOperator中，取消赞以及点赞的网络请求接口
 */
public final class SicilyClientFactory extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
    public static final SicilyClientFactory INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final SicilyBffBasicClient invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54347);
        if (proxy.isSupported) {
            return (SicilyBffBasicClient) proxy.result;
        }
        // Each invoke creates a new service on a network made by NetworkImpl with false; sharing
        // comes from the lazy holder, not from here.
        return (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
    }

    public SicilyClientFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    static {
        // One shared instance is made when the class loads, and callers pass INSTANCE rather than
        // constructing their own.
        SicilyClientFactory sicilyClientFactory = new SicilyClientFactory();
        INSTANCE = sicilyClientFactory;
    }
}
