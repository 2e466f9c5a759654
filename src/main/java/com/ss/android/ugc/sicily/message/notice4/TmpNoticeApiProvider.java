package com.ss.android.ugc.sicily.message.notice4;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.message.repository.TmpNoticeApi;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.e.a.a_2;
import kotlin.e.b.q;
import kotlin.o;

@o
public final class TmpNoticeApiProvider extends q<TmpNoticeApi> implements a_2<TmpNoticeApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TmpNoticeApiProvider INSTANCE = new TmpNoticeApiProvider();

    public TmpNoticeApiProvider() {
        super(0);
    }

    @Override
    public final TmpNoticeApi invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54130);
        return proxy.isSupported ? (TmpNoticeApi) proxy.result : (TmpNoticeApi) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, TmpNoticeApi.class, null, 2, null);
    }
}
