/*
 * Supplies the empty VersionedLiveData of Boolean that RedPacketOpenViewModel lazily uses as its
 * opening flag. openRedPacket sets the flag to true, and both open callbacks reset it to false.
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
public final class OpeningStateFactory extends Lambda<VersionedLiveData<Boolean>> implements Function0<VersionedLiveData<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OpeningStateFactory INSTANCE = new OpeningStateFactory();

    @Override
    public final VersionedLiveData<Boolean> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25921);
        // Starting with no value matters: openRedPacket skips only when the value equals true, so
        // a null value lets the first open proceed.
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }

    public OpeningStateFactory() {
        super(0);
    }
}
