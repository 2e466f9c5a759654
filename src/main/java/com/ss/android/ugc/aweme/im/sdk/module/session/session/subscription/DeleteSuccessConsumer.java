/*
 * Success handler for the delete request. When the request emits a BaseResponse on the main
 * thread, the shared INSTANCE removes the notice session with id subscription_message from
 * SessionListManager; SubscriptionSession.getIdentity returns the same id.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;

import kotlin.Metadata;

@Metadata
public final class DeleteSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DeleteSuccessConsumer INSTANCE = new DeleteSuccessConsumer<>();

    public final void handleResponse(BaseResponse baseResponse) {
        // The response content is not inspected, so any emitted value counts as success.
        if (!PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 22974).isSupported) {
            SessionListManager.getInstance().removeNoticeSessionById("subscription_message");
        }
    }

    @Override
    public void accept(Object baseResponse) {
        handleResponse((BaseResponse) baseResponse);
    }
}
