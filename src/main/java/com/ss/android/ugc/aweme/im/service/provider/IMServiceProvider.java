package com.ss.android.ugc.aweme.im.service.provider;

import com.ss.android.ugc.aweme.im.service.IMInitConfig;

import kotlin.jvm.functions.Function0;

/**
 * Holds the host's provider of the IM init config. The provider is asked on every
 * getInitConfig call, so a token that changed since registration is read fresh.
 */
public final class IMServiceProvider {
    private static volatile Function0<IMInitConfig> initConfigProvider;

    private IMServiceProvider() {
    }

    public static void setInitConfigProvider(Function0<IMInitConfig> provider) {
        initConfigProvider = provider;
    }

    /**
     * Null until a provider is set.
     */
    public static IMInitConfig getInitConfig() {
        Function0<IMInitConfig> provider = initConfigProvider;
        return provider != null ? provider.invoke() : null;
    }
}
