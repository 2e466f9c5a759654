/*
 * Provides a retry count that RetryConfigProvider loads once and a lazy value caches.
 * getRetryCount unboxes it unless PatchProxy supplies a result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class RetryConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RetryConfig INSTANCE = new RetryConfig();
    public static final Lazy retryLazy = LazyKt.lazy(RetryConfigProvider.INSTANCE);

    public final int getRetryCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10718);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The provider catches read failures, so a failed read yields 25, and that fallback then
        // stays cached.
        return ((Number) retryLazy.getValue()).intValue();
    }
}
