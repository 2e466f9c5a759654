/*
 * Builds the Throwable live data behind RedPacketInfoViewModel.detailErrorState.
 * getRedPacketDetail fills it on a blank order number or a failed detail query. LazyKt.lazy calls
 * INSTANCE once per view model.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateFactory extends Lambda<VersionedLiveData<Throwable>> implements Function0<VersionedLiveData<Throwable>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorStateFactory INSTANCE = new ErrorStateFactory();

    public ErrorStateFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Throwable> invoke() {
        // When the proxy reports the call as supported, its result is returned in place of a new
        // live data.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25884);
        return result.isSupported ? (VersionedLiveData<Throwable>) result.result : new VersionedLiveData<Throwable>();
    }

}
