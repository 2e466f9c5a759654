/*
 * Success handler for the notification on/off request. A new instance is built for each request
 * and holds the requested mute state; when a response arrives, that state is passed to
 * SubscriptionMessageManager.setMuteState with the tag long_click.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

@Metadata
public final class ReceiveSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when the request asked for no notifications, which is tracked as no_receive.
     */
    public final boolean receive;

    public final void handleResponse(BaseResponse baseResponse) {
        if (!PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 22976).isSupported) {
            SubscriptionMessageManager.INSTANCE.setMuteState(this.receive, "long_click");
        }
    }

    @Override
    public void accept(Object baseResponse) {
        handleResponse((BaseResponse) baseResponse);
    }

    public ReceiveSuccessConsumer(boolean z) {
        this.receive = z;
    }
}
