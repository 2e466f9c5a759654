/*
 * Builds the Throwable live data behind RedPacketInfoViewModel.errorState. getRedPacketInfo fills
 * it on a blank order number or a failed info query. LazyKt.lazy in the view model calls the
 * shared INSTANCE once, on first access.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailErrorStateFactory extends Lambda<VersionedLiveData<Throwable>> implements Function0<VersionedLiveData<Throwable>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DetailErrorStateFactory INSTANCE = new DetailErrorStateFactory();

    public DetailErrorStateFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Throwable> invoke() {
        // A supported proxy result is cast and returned instead of a new live data.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25890);
        return result.isSupported ? (VersionedLiveData<Throwable>) result.result : new VersionedLiveData<Throwable>();
    }

}
