/*
 * Exposes a session limit switch with an x count and a y day span, all fixed at class
 * initialization. The static initializer builds a default ImSessionLimitConfig, wraps
 * ImSessionLimitFetcher in configLazy, and reads the three values through loadConfig. The fetcher
 * returns the static config through getConfig unless PatchProxy supplies another instance. The
 * results go into final static fields, so later changes to the config object are not seen by the
 * getters.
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
public final class ImSessionLimitExperiment {
    @Group(isDefault = true)
    public static final ImSessionLimitConfig config;
    public static final Lazy configLazy;
    public static final boolean enabled;
    public static final ImSessionLimitExperiment instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int xCount;
    public static final int yDays;

    @Metadata
    public static final class ImSessionLimitFetcher extends Lambda<ImSessionLimitConfig> implements Function0<ImSessionLimitConfig> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImSessionLimitFetcher INSTANCE = new ImSessionLimitFetcher();

        public ImSessionLimitFetcher() {
            super(0);
        }

        @Override
        public final ImSessionLimitConfig invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10667);
            return !proxy.isSupported ? ImSessionLimitExperiment.getConfig(instance) :
                    (ImSessionLimitConfig)proxy.result;
        }
    }

    static {
        instance = new ImSessionLimitExperiment();
        // Must come before the loadConfig calls, because the Lazy hands back this object; if
        // config were still null, getX would throw a NullPointerException.
        config = new ImSessionLimitConfig();
        configLazy = LazyKt.lazy(ImSessionLimitFetcher.INSTANCE);
        xCount = instance.loadConfig().getX();
        yDays = instance.loadConfig().getY();
        boolean configEnabled;
        // Any nonzero enable counts as on, so 1 and 2 both enable the limit and 0 disables it.
        if (instance.loadConfig().getEnable() != 0) {
            configEnabled = true;
        } else {
            configEnabled = false;
        }

        enabled = configEnabled;
    }

    public final int getYDays() {
        return yDays;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getXCount() {
        return xCount;
    }

    // Accessor used by the lazy initializer.
    public static final ImSessionLimitConfig getConfig(ImSessionLimitExperiment experiment) {
        return config;
    }

    /**
     * Private and called from the static initializer; every call after the first returns the
     * cached object.
     */
    private final ImSessionLimitConfig loadConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10668);
        return !proxy.isSupported ? (ImSessionLimitConfig)configLazy.getValue() :
                (ImSessionLimitConfig)proxy.result;
    }
}
