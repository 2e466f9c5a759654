/*
 * Supplies the boolean that PlayerMetricsConfigImpl caches lazily. The singleton INSTANCE is a
 * zero-argument Kotlin function whose invoke reads the speed calculator's enabled flag from the
 * SimKitService config.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.SimKitService;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigFlagInitializer extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ConfigFlagInitializer INSTANCE = new ConfigFlagInitializer();

    public ConfigFlagInitializer() {
        // Arity 0 matches Function0, so the lazy delegate can call invoke with no arguments.
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return isEnabled();
    }

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38729);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The config is read afresh on each call; caching happens only in the lazy that holds this
        // function.
        return SimKitService.getInstance2().getConfig().getSpeedCalculator().isEnabled();
    }
}
