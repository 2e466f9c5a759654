/*
 * Builds the RedPacketDetailResponse live data behind RedPacketInfoViewModel.detailState, which
 * getRedPacketDetail fills when its query succeeds. The view model passes the shared INSTANCE to
 * LazyKt.lazy, so invoke runs once per view model, on first read.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailStateFactory extends Lambda<VersionedLiveData<RedPacketDetailResponse>> implements Function0<VersionedLiveData<RedPacketDetailResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DetailStateFactory INSTANCE = new DetailStateFactory();

    public DetailStateFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final VersionedLiveData<RedPacketDetailResponse> invoke() {
        // A supported proxy result replaces the new live data.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25885);
        return result.isSupported ? (VersionedLiveData<RedPacketDetailResponse>) result.result : new VersionedLiveData<RedPacketDetailResponse>();
    }

}
