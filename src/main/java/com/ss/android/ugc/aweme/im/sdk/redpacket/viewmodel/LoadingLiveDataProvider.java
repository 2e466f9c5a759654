/*
 * Provides the loading-flag holder for RedPacketDetailViewModel2, created on first access through
 * LazyKt.lazy. The flag gates loadRedPacketDetail, where only a value equal to true blocks a new
 * query.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoadingLiveDataProvider extends Lambda<VersionedLiveData<Boolean>> implements Function0<VersionedLiveData<Boolean>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final LoadingLiveDataProvider INSTANCE = new LoadingLiveDataProvider();

    public LoadingLiveDataProvider() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Boolean> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25938);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        // It starts unset (null), which the loading check treats like false, so the first load
        // proceeds.
        return new VersionedLiveData<>();
    }
}
