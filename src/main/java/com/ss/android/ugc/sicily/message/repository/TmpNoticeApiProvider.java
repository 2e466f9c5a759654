/*
 * Creates the multi-group notice service for apiLazy in NoticeRepository, which invokes it on
 * first use and reuses the result. invoke returns the proxy hook's value when the hook handles the
 * call. Otherwise it builds TmpNoticeApi through INetwork.NetworkDefaults.createService2 on a
 * network from NetworkImpl.createINetworkbyMonsterPlugin(false), the same path used for the
 * single-group client.
 */
package com.ss.android.ugc.sicily.message.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TmpNoticeApiProvider extends Lambda<TmpNoticeApi> implements Function0<TmpNoticeApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TmpNoticeApiProvider INSTANCE = new TmpNoticeApiProvider();

    public TmpNoticeApiProvider() {
        super(0);
    }

    @Override
    public final TmpNoticeApi invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53946);
        if (result.isSupported) {
            return (TmpNoticeApi) result.result;
        }
        return (TmpNoticeApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), TmpNoticeApi.class, null, 2, null);
    }
}
