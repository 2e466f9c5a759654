/*
 * Publishes three recommendation limits as constants computed once during class initialization.
 * The static initializer creates a default ImRecommendConfig, wraps ImRecommendFetcher in
 * configLazy, and then reads the unfold count, close count and close interval through loadConfig.
 * The fetcher returns the static config object through getConfig, so all three values come from
 * that one instance. That instance is all zeros unless a PatchProxy result supplies another
 * config. The getters just return the stored constants.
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
public final class ImRecommendExperiment {
    @Group(isDefault = true)
    public static final ImRecommendConfig config;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int closeRecommendCount;
    public static final int closeRecommendInterval;
    public static final Lazy configLazy;
    public static final ImRecommendExperiment instance;
    public static final int unfoldCount;

    @Metadata
    public static final class ImRecommendFetcher extends Lambda<ImRecommendConfig> implements Function0<ImRecommendConfig> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImRecommendFetcher INSTANCE = new ImRecommendFetcher();

        public ImRecommendFetcher() {
            super(0);
        }

        @Override
        public final ImRecommendConfig invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10669);
            return !proxy.isSupported ? ImRecommendExperiment.getConfig(instance) :
                    (ImRecommendConfig)proxy.result;
        }
    }

    static {
        instance = new ImRecommendExperiment();
        // config must be assigned before the loadConfig calls below. The fetcher returns it, so if
        // it were still null the getter calls would throw.
        config = new ImRecommendConfig();
        configLazy = LazyKt.lazy(ImRecommendFetcher.INSTANCE);
        // Only the first loadConfig call evaluates the Lazy; the next two reuse the cached object.
        unfoldCount = instance.loadConfig()
        .getUnfoldCount();
        closeRecommendCount = instance.loadConfig()
        .getCloseRecommendCount();
        closeRecommendInterval = instance.loadConfig()
        .getCloseRecommendInterval();
    }

    public final int getUnfoldCount() {
        return unfoldCount;
    }

    public final int getCloseRecommendCount() {
        return closeRecommendCount;
    }

    public final int getCloseRecommendInterval() {
        return closeRecommendInterval;
    }

    // Accessor used by the lazy initializer.
    public static final ImRecommendConfig getConfig(ImRecommendExperiment experiment) {
        return config;
    }

    private final ImRecommendConfig loadConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10670);
        return !proxy.isSupported ? (ImRecommendConfig)configLazy.getValue() :
                (ImRecommendConfig)proxy.result;
    }
}
