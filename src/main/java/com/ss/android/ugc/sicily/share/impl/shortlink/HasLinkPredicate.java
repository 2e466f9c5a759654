/*
 * Filters shorten responses, passing only those whose data string is non-null and non-empty. A
 * rejected response leaves the stream empty, and the repository then replaces it with the original
 * link.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;

import kotlin.Metadata;

@Metadata
public final class HasLinkPredicate<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HasLinkPredicate INSTANCE = new HasLinkPredicate();

    @Override
    public boolean test(Object obj) {
        return hasLink((SicilyShareApiClient.ShortenResponse) obj);
    }

    public final boolean hasLink(SicilyShareApiClient.ShortenResponse shortenResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shortenResponse}, this, changeQuickRedirect, false, 66985);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String str = shortenResponse.data;
        CharSequence charSequence = str;
        // Example: null data gives false, "" gives false, and a one-character string gives true.
        return !(charSequence == null || charSequence.length() <= 0);
    }
}
