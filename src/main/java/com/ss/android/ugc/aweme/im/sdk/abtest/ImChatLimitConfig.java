/*
 * Supplies a chat limit in milliseconds that is computed once and then cached. The static
 * initializer sets limit to 5 and wraps ImChatLimitFetcher in a Kotlin Lazy. The first
 * getLimitMillis call runs the fetcher, which reads limit through getLimit and multiplies it by
 * 1000. Later calls return the cached value, so changing limit after that first call has no
 * effect.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImChatLimitConfig {
    public static final ImChatLimitConfig instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy limitLazy;

    @Group(isDefault = true)
    public static int limit;

    @Metadata
    public static final class ImChatLimitFetcher extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImChatLimitFetcher INSTANCE = new ImChatLimitFetcher();

        public ImChatLimitFetcher() {
            super(0);
        }

        /**
         * Multiplying by 1000L makes the product a long; with limit 5 the result is 5000.
         */
        public final long fetchLimitMillis() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10658);
            return !proxy.isSupported ? ImChatLimitConfig.instance.getLimit() * 1000L :
                    ((Long)proxy.result).longValue();
        }

        @Override
        public Object invoke() {
            return fetchLimitMillis();
        }
    }

    static {
        limit = 5;
        instance = new ImChatLimitConfig();
        limit = 5;
        limitLazy = LazyKt.lazy(ImChatLimitFetcher.INSTANCE);
    }

    public final int getLimit() {
        return limit;
    }

    /**
     * Unboxes the value through Number because invoke returns a boxed Long. A supported PatchProxy
     * result replaces the cached value.
     */
    public static final long getLimitMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10659);
        return !proxy.isSupported ? ((Number)limitLazy.getValue()).longValue() : ((Long)proxy.result).longValue();
    }
}
