/*
 * Supplies the client for the notice API as a shared, argument-free Function0.
 * NoticeDiggRepository hands INSTANCE to LazyKt.lazy, so invoke runs when that repository first
 * asks for its client. invoke builds the service from the network returned by
 * NetworkImpl.createINetworkbyMonsterPlugin(false).
 */
package com.ss.android.ugc.sicily.message.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ApiClientFactory extends Lambda<SicilyNoticeApiClient> implements Function0<SicilyNoticeApiClient> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    @Override
    public final SicilyNoticeApiClient invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53958);
        // Mask 2 makes createService2 replace the url with null, and the null marker avoids its
        // exception branch. So unless PatchProxy reports a supported result, this equals
        // createService(SicilyNoticeApiClient.class, null).
        return (SicilyNoticeApiClient) (proxy.isSupported ? proxy.result : INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyNoticeApiClient.class, null, 2, null));
    }

    public ApiClientFactory() {
        // Arity 0 matches the no-argument invoke.
        super(0);
    }
}
