/*
 * Supplies the initializer that LazyKt.lazy runs for the detail holder of
 * RedPacketDetailViewModel2. Invoking it yields a new, empty VersionedLiveData of
 * RedPacketDetailResponse, which stays unset until the detail query's success callback fills it.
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
public final class DetailLiveDataProvider extends Lambda<VersionedLiveData<RedPacketDetailResponse>> implements Function0<VersionedLiveData<RedPacketDetailResponse>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One shared instance carries no state, because each invoke builds a new holder.
     */
    public static final DetailLiveDataProvider INSTANCE = new DetailLiveDataProvider();

    public DetailLiveDataProvider() {
        super(0);
    }

    @Override
    public final VersionedLiveData<RedPacketDetailResponse> invoke() {
        // When PatchProxy reports the call as supported, its result is returned instead of the
        // default holder built below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25934);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        return new VersionedLiveData<>();
    }
}
