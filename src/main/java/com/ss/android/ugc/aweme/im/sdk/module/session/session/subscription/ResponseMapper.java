/*
 * Map step of the preload stream that turns a feed which passed EmptyResponsePredicate into a
 * SubscriptionMessageItem. It builds the item from the feed together with the current notice
 * session whose id is subscription_message. It runs before observeOn, so the session lookup
 * happens on the io scheduler.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;

@Metadata
public final class ResponseMapper<T, R>
implements io.reactivex.functions.Function<T, R> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Object apply(Object value) {
        return mapToState((SubscriptionFeed) value);
    }

    public final SubscriptionMessageItem mapToState(SubscriptionFeed subscriptionFeed) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subscriptionFeed}, this, changeQuickRedirect, false, 22925);
        if (result.isSupported) {
            return (SubscriptionMessageItem) result.result;
        }
        // The session is passed to from exactly as returned, without the SubscriptionSession type
        // check that onRawData and setMuteState make.
        SessionRequest sessionRequest = SessionListManager.getInstance().getNoticeSession("subscription_message");
        return SubscriptionMessageItem.Companion.from(subscriptionFeed, sessionRequest);
    }
}
