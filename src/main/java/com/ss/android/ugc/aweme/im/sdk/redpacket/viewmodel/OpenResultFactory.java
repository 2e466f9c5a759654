/*
 * Produces the empty VersionedLiveData that RedPacketOpenViewModel lazily uses for the open
 * response. OpenSuccessAction sets it after clearing the opening flag.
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
public final class OpenResultFactory extends Lambda<VersionedLiveData<RedPacketOpenResponse>> implements Function0<VersionedLiveData<RedPacketOpenResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OpenResultFactory INSTANCE = new OpenResultFactory();

    @Override
    public final VersionedLiveData<RedPacketOpenResponse> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25925);
        // When isSupported is true, the PatchProxy result is cast and returned in place of a new
        // instance; otherwise the live data has no value until an open succeeds.
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }

    public OpenResultFactory() {
        super(0);
    }
}
