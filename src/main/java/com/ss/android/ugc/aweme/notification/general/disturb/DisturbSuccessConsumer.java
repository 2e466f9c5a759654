/*
 * Success callback for the disturb-toggle request in NoticeDisturbDialog; both accept and
 * handleResponse leave the response unused, so a successful call has no visible effect.
 */
package com.ss.android.ugc.aweme.notification.general.disturb;

import io.reactivex.functions.Consumer;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

@Metadata
public final class DisturbSuccessConsumer<T> implements Consumer {
    public static final DisturbSuccessConsumer instance = new DisturbSuccessConsumer();

    @Override
    public void accept(Object response) {
    }

    public final void handleResponse(BaseResponse baseResponse) {
    }
}
