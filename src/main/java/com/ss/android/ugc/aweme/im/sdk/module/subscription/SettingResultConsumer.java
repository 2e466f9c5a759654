/*
 * Runs when the subscription-setting request succeeds and stores the requested mute state in
 * SubscriptionMessageManager under the source tag "dialog_setting". The BaseResponse is cast, but
 * nothing in it is read.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionMessageManager;

import kotlin.Metadata;

@Metadata
public final class SettingResultConsumer<T> implements io.reactivex.functions.Consumer {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Mute value fixed when the consumer is built. The dialog passes the same value to
     * requestSubscription, so the stored state follows what was sent, not what the switch shows
     * later.
     */
    public final boolean muted;

    public final void onResult(BaseResponse baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, quickRedirect, false, 23421).isSupported) {
            return;
        }
        SubscriptionMessageManager.INSTANCE.setMuteState(this.muted, "dialog_setting");
    }

    public SettingResultConsumer(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void accept(Object t) {
        onResult((BaseResponse) t);
    }
}
