/*
 * Builds the Boolean live data behind RedPacketInfoViewModel.resultState, exposed through
 * getSendEnabledState. The view model's LazyKt.lazy calls the shared INSTANCE once, on first
 * access.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultStateFactory extends Lambda<VersionedLiveData<Boolean>> implements Function0<VersionedLiveData<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ResultStateFactory INSTANCE = new ResultStateFactory();

    public ResultStateFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Boolean> invoke() {
        // A supported proxy result is cast and returned instead of a new live data.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25893);
        return result.isSupported ? (VersionedLiveData<Boolean>) result.result : new VersionedLiveData<Boolean>();
    }

}
