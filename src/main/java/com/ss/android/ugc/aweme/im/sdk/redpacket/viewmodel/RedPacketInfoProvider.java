/*
 * Zero-argument factory returning a new, empty VersionedLiveData of RedPacketSendRequest on each
 * invoke; the send view model lazily uses it to hold the latest request built by sendRedPacket.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendRequest;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedPacketInfoProvider extends Lambda<VersionedLiveData<RedPacketSendRequest>> implements Function0<VersionedLiveData<RedPacketSendRequest>> {
    public static final RedPacketInfoProvider INSTANCE = new RedPacketInfoProvider();

    public RedPacketInfoProvider() {
        super(0);
    }

    public final VersionedLiveData<RedPacketSendRequest> invoke() {
        return new VersionedLiveData<>();
    }
}
