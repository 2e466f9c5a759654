/*
 * Holds the DB crash experiment config: a default DBCrashConfig and a Lazy that loads the live
 * value once through ConfigLoader, which falls back to that default. isEnabled reports the
 * resolved config's disableWalAsyncCheckPoint flag, and getDuration reports its delayMs.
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
public final class ImAbTestConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTestConfigHolder INSTANCE = new ImAbTestConfigHolder();
    @ExperimentValue(isDefault = true)
    public static final DBCrashConfig config = new DBCrashConfig(0, false, 3, null);
    public static final Lazy configLazy = LazyKt.lazy(ConfigLoader.INSTANCE);

    public final DBCrashConfig getConfig() {
        return config;
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10194);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : resolveConfig().disableWalAsyncCheckPoint;
    }

    public static final long getDuration() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10196);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : INSTANCE.resolveConfig().delayMs;
    }

    /**
     * Every read goes through the Lazy, so the config is fetched only once, and later experiment
     * changes are not picked up by this holder.
     */
    private final DBCrashConfig resolveConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10195);
        return (DBCrashConfig) (proxy.isSupported ? proxy.result : configLazy.getValue());
    }
}
