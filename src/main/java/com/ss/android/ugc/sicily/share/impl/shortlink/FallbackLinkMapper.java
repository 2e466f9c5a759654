/*
 * Turns any error in the short-link stream into the link given at construction, so a failed
 * request still yields a usable link.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class FallbackLinkMapper<T, R> implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String link;

    public FallbackLinkMapper(String link) {
        this.link = link;
    }

    @Override
    public Object apply(Object obj) {
        return fallbackLink((Throwable) obj);
    }

    public final String fallbackLink(Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 66987);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The throwable is ignored, and each error maps to the same stored link; the repository
        // stores the full link it was asked to shorten.
        return this.link;
    }
}
