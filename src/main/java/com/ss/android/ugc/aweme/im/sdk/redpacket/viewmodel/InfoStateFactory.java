/*
 * Builds the RedPacketInfoResponse live data behind RedPacketInfoViewModel.infoState, which the
 * success callback of getRedPacketInfo fills after clearing the busy flag. LazyKt.lazy in the view
 * model calls INSTANCE once, on first access.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InfoStateFactory extends Lambda<VersionedLiveData<RedPacketInfoResponse>> implements Function0<VersionedLiveData<RedPacketInfoResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final InfoStateFactory INSTANCE = new InfoStateFactory();

    public InfoStateFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<RedPacketInfoResponse> invoke() {
        // A supported proxy result is cast and returned; otherwise each call builds a separate
        // live data.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25891);
        return result.isSupported ? (VersionedLiveData<RedPacketInfoResponse>) result.result : new VersionedLiveData<RedPacketInfoResponse>();
    }

}
