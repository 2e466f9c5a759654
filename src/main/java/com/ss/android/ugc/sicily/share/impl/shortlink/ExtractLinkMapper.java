/*
 * Maps a shorten response to its data string for the short-link stream. It runs right after
 * HasLinkPredicate, so the data it returns there is non-empty. One shared INSTANCE serves every
 * stream.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;

import kotlin.Metadata;

@Metadata
public final class ExtractLinkMapper<T, R> implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ExtractLinkMapper INSTANCE = new ExtractLinkMapper();

    @Override
    public Object apply(Object obj) {
        return extractLink((SicilyShareApiClient.ShortenResponse) obj);
    }

    public final String extractLink(SicilyShareApiClient.ShortenResponse shortenResponse) {
        // When the proxy hook marks the call as supported, its result is returned in place of the
        // field read below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shortenResponse}, this, changeQuickRedirect, false, 66986);
        if (result.isSupported) {
            return (String) result.result;
        }
        return shortenResponse.data;
    }
}
