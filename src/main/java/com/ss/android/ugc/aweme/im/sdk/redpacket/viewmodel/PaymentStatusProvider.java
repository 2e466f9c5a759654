/*
 * Zero-argument factory returning a new, empty VersionedLiveData holding a pair of PayStatus and a
 * string on each invoke; the send view model lazily builds its paymentStatus stream from it.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.PayStatus;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentStatusProvider extends Lambda<VersionedLiveData<Pair<PayStatus, String>>> implements Function0<VersionedLiveData<Pair<PayStatus, String>>> {
    public static final PaymentStatusProvider INSTANCE = new PaymentStatusProvider();

    public PaymentStatusProvider() {
        super(0);
    }

    public final VersionedLiveData<Pair<PayStatus, String>> invoke() {
        return new VersionedLiveData<>();
    }
}
