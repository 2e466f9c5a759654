/*
 * Zero-argument factory returning a new, empty VersionedLiveData of RedPacketSendResponse on each
 * invoke; the send view model lazily uses it for responses to pre-send requests, kept apart from
 * payment results.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendResponse;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendResponseProvider extends Lambda<VersionedLiveData<RedPacketSendResponse>> implements Function0<VersionedLiveData<RedPacketSendResponse>> {
    public static final SendResponseProvider INSTANCE = new SendResponseProvider();

    public SendResponseProvider() {
        super(0);
    }

    public final VersionedLiveData<RedPacketSendResponse> invoke() {
        return new VersionedLiveData<>();
    }
}
