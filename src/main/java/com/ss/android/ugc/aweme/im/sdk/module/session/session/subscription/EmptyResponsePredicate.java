/*
 * RxJava filter step in the preload stream. It lets a SubscriptionFeed through only when its
 * status code is 0 and its card list is non-empty, and SubscriptionMessageManager.preloadData uses
 * the shared INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.ies.im.core.api.util.ImUtils;

import java.util.Collection;

import kotlin.Metadata;

@Metadata
public final class EmptyResponsePredicate<T>
implements io.reactivex.functions.Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EmptyResponsePredicate INSTANCE = new EmptyResponsePredicate();

    @Override
    public boolean test(Object value) {
        return isEmpty((SubscriptionFeed) value);
    }

    /**
     * Passes only successful responses that carry at least one card.
     */
    public final boolean isEmpty(SubscriptionFeed subscriptionFeed) {
        // When PatchProxy reports the call as supported, its boxed result replaces both checks
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subscriptionFeed}, this, changeQuickRedirect, false, 22924);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A non-zero status code rejects the feed before the card list is looked at, so an error
        // response that still carries cards is dropped.
        if (subscriptionFeed.statusCode != 0) return false;
        if (!ImUtils.isNotEmpty((Collection) subscriptionFeed.cardList)) return false;
        return true;
    }
}
