package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

/**
 * Holds the OptReadStateConfig experiment value, loaded lazily and falling back to defaultConfig.
 */
@Metadata
public final class ImAbTestConfigHolder2 {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImAbTestConfigHolder2 instance = new ImAbTestConfigHolder2();
    public static final Lazy configLazy = LazyKt.lazy(ConfigSupplier2.INSTANCE);

    public final OptReadStateConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Never returns null unless a patch result supplies null: ConfigSupplier2 swaps null or failed
     * lookups for defaultConfig.
     */
    public final OptReadStateConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10810);
        return (OptReadStateConfig) (result.isSupported ? result.result : configLazy.getValue());
    }

    /**
     * Fallback config for ConfigSupplier2, so it must stay non-null.
     */
    @ExperimentGroup(isDefault = true)
    public static final OptReadStateConfig defaultConfig = new OptReadStateConfig(0L, 0L, 0L, 0L, 0L, 0L, 0.0f, 127, null);
}
