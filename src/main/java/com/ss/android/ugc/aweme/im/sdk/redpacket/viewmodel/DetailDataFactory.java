/*
 * Supplies the initial value for the lazy detail-response live data in RedPacketDetailViewModel.
 * LazyKt.lazy calls invoke once, and invoke returns a fresh, empty VersionedLiveData unless
 * PatchProxy.proxy reports isSupported, in which case its result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DetailDataFactory extends Lambda<VersionedLiveData<RedPacketDetailResponse>> implements Function0<VersionedLiveData<RedPacketDetailResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DetailDataFactory INSTANCE = new DetailDataFactory();

    @Override
    public final VersionedLiveData<RedPacketDetailResponse> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25908);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }

    public DetailDataFactory() {
        // The arity passed to Lambda is 0, which matches the no-argument invoke that Function0
        // requires.
        super(0);
    }
}
