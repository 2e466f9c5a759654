package com.ss.android.ugc.aweme.im.service.provider;

import com.ss.android.ugc.aweme.im.service.IMInitConfig;
import com.ss.android.ugc.aweme.im.service.SaasInfoProvider;

import kotlin.jvm.functions.Function0;

/**
 * Holds the host's provider of the IM init config. The provider is asked on every
 * getInitConfig call, so a token that changed since registration is read fresh.
 */
public final class IMServiceProvider {
    private static volatile Function0<IMInitConfig> initConfigProvider;

    private IMServiceProvider() {
    }

    /**
     * The config is the IM SaaS identity, so the provider also supplies the long link's SaasInfo.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setInitConfigProvider(Function0<IMInitConfig> provider) {
        initConfigProvider = provider;
        SaasInfoProvider.Companion.supplier = (Function0) provider;
    }

    /**
     * Null until a provider is set.
     */
    public static IMInitConfig getInitConfig() {
        Function0<IMInitConfig> provider = initConfigProvider;
        return provider != null ? provider.invoke() : null;
    }
}
