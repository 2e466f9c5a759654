/*
 * Lazy initializer for the info holder of RedPacketDetailViewModel2, returning a new empty
 * VersionedLiveData of RedPacketInfoResponse. The view model fills it either from handleInfo
 * directly or from handleOpenResult by converting the open response, so both paths publish through
 * the same holder.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InfoLiveDataProvider extends Lambda<VersionedLiveData<RedPacketInfoResponse>> implements Function0<VersionedLiveData<RedPacketInfoResponse>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final InfoLiveDataProvider INSTANCE = new InfoLiveDataProvider();

    public InfoLiveDataProvider() {
        super(0);
    }

    @Override
    public final VersionedLiveData<RedPacketInfoResponse> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25937);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        // It is left empty, so observers get nothing until one of those handlers runs.
        return new VersionedLiveData<>();
    }
}
