/*
 * Lazily creates the holder for the result of opening a red packet in RedPacketDetailViewModel2.
 * Only handleOpenResult writes it there, and it sets this holder before the info holder.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OpenResultLiveDataProvider extends Lambda<VersionedLiveData<RedPacketOpenResponse>> implements Function0<VersionedLiveData<RedPacketOpenResponse>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One stateless instance is enough, since the holder it returns is new on each call.
     */
    public static final OpenResultLiveDataProvider INSTANCE = new OpenResultLiveDataProvider();

    public OpenResultLiveDataProvider() {
        super(0);
    }

    @Override
    public final VersionedLiveData<RedPacketOpenResponse> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25939);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        return new VersionedLiveData<>();
    }
}
