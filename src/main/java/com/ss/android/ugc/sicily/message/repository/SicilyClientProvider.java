/*
 * Creates the single-group notice client for clientLazy in NoticeRepository, which invokes it on
 * first use and keeps the result for later fetches. Unless the proxy hook supplies a client,
 * invoke builds SicilyNoticeApiClient through INetwork.NetworkDefaults.createService2 over a
 * network obtained from NetworkImpl.createINetworkbyMonsterPlugin(false).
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
public final class SicilyClientProvider extends Lambda<SicilyNoticeApiClient> implements Function0<SicilyNoticeApiClient> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SicilyClientProvider INSTANCE = new SicilyClientProvider();

    public SicilyClientProvider() {
        super(0);
    }

    @Override
    public final SicilyNoticeApiClient invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53945);
        if (result.isSupported) {
            return (SicilyNoticeApiClient) result.result;
        }
        return (SicilyNoticeApiClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyNoticeApiClient.class, null, 2, null);
    }
}
