/*
 * Zero-argument factory returning a new, empty VersionedLiveData of RedPacketSendResponse on each
 * invoke; the send view model lazily uses it for responses to normal, non pre-send requests, which
 * addRedPacketMessage later reads.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendResponse;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultProvider extends Lambda<VersionedLiveData<RedPacketSendResponse>> implements Function0<VersionedLiveData<RedPacketSendResponse>> {
    public static final PaymentResultProvider INSTANCE = new PaymentResultProvider();

    public PaymentResultProvider() {
        super(0);
    }

    public final VersionedLiveData<RedPacketSendResponse> invoke() {
        return new VersionedLiveData<>();
    }
}
