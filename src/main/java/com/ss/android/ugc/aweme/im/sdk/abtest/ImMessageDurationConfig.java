/*
 * Provides a message duration in milliseconds, taken from AbTestClient and cached after first use.
 * getDurationMillis reads durationLazy, whose first evaluation runs ImMessageDurationFetcher. The
 * fetcher gets an int keyed by this class and scales it by 1000. Later calls return the stored
 * Long without asking AbTestClient again.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImMessageDurationConfig {
    public static final Lazy durationLazy;
    public static final ImMessageDurationConfig instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Group(isDefault = true)
    public static final int durationSeconds = 5;

    @Metadata
    public static final class ImMessageDurationFetcher extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImMessageDurationFetcher INSTANCE = new ImMessageDurationFetcher();

        public ImMessageDurationFetcher() {
            super(0);
        }

        public final long fetchDurationMillis() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10656);
            // The branches are in the opposite order to the other fetchers, but the meaning is the
            // same. A supported PatchProxy result wins; otherwise the fetched seconds are
            // multiplied by 1000L, so 5 becomes 5000. The long literal widens the int before
            // multiplying, so a large int value does not wrap.
            return proxy.isSupported ? ((Long)proxy.result).longValue() :
                    AbTestClient.getInstance().getIntValue(ImMessageDurationConfig.class) * 1000L;
        }

        @Override
        public Object invoke() {
            return fetchDurationMillis();
        }
    }

    static {
        instance = new ImMessageDurationConfig();
        durationLazy = LazyKt.lazy(ImMessageDurationFetcher.INSTANCE);
    }

    /**
     * Instance method, reached through instance; the first call may trigger the AbTestClient
     * lookup, and later calls reuse the cached Long.
     */
    public final long getDurationMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10657);
        return !proxy.isSupported ? ((Number)durationLazy.getValue()).longValue() : ((Long)proxy.result).longValue();
    }
}
