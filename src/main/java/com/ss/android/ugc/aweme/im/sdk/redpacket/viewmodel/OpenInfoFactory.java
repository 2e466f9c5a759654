/*
 * Builds the empty VersionedLiveData in which RedPacketOpenViewModel lazily holds the packet info
 * response. onInfoLoaded fills it, and openRedPacket reads the info and user from it.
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
public final class OpenInfoFactory extends Lambda<VersionedLiveData<RedPacketInfoResponse>> implements Function0<VersionedLiveData<RedPacketInfoResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance is enough because invoke keeps no state and returns a new live data
     * object on each call.
     */
    public static final OpenInfoFactory INSTANCE = new OpenInfoFactory();

    @Override
    public final VersionedLiveData<RedPacketInfoResponse> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25920);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }

    public OpenInfoFactory() {
        super(0);
    }
}
