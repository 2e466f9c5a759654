/*
 * Resolves the WCDB and WAL checkpoint switches from an AsyncUserConfig that WcdbConfigLoader
 * loads once and a Lazy caches. An all-false default is used when loading finds nothing or fails.
 * getUseWcdb and getEnableWalCp each read one field of the cached config, and the async switch is
 * not exposed here.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class WcdbConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WcdbConfigHolder INSTANCE = new WcdbConfigHolder();
    @ExperimentValue
    public static final AsyncUserConfig defaultConfig = new AsyncUserConfig(false, false, false);
    public static final Lazy configLazy = LazyKt.lazy(WcdbConfigLoader.INSTANCE);

    /**
     * Static accessor that the loader uses to reach the default; the holder argument is not used.
     */
    public static final AsyncUserConfig getDefaultConfig(WcdbConfigHolder holder) {
        return defaultConfig;
    }

    public final boolean getEnableWalCp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10215);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getConfig().enableWalCp;
    }

    public final boolean getUseWcdb() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10214);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getConfig().enableWcdb;
    }

    /**
     * Returns the hotfix result if there is one; otherwise returns the Lazy value, which is
     * computed on first access only.
     */
    private final AsyncUserConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10212);
        return (AsyncUserConfig) (proxy.isSupported ? proxy.result : configLazy.getValue());
    }
}
