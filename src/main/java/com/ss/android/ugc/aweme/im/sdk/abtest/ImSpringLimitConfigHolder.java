/*
 * Exposes an ImResCached config from SettingsManager, plus two values derived from it: an enabled
 * flag and an expiry in milliseconds. enabledLazy and durationLazy run loaders that call
 * access$getConfig$p, which reaches configLazy through loadConfig. The settings read therefore
 * happens once and both derived values come from the same object. Each derived value is then
 * cached in its own Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSpringLimitConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringLimitConfigHolder instance = new ImSpringLimitConfigHolder();
    @Group(isDefault = true)
    public static final ImResCached defaultConfig = new ImResCached(0, 604800);
    public static final Lazy configLazy = LazyKt.lazy(ImSpringLimitConfigLoader.INSTANCE);
    public static final Lazy enabledLazy = LazyKt.lazy(ImSpringLimitModeFlag.INSTANCE);
    public static final Lazy durationLazy = LazyKt.lazy(ImSpringLimitDurationLoader.INSTANCE);

    private final ImResCached loadConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10625);
        return (ImResCached) (result.isSupported ? result.result : configLazy.getValue());
    }

    /**
     * The first call may also load the shared config, since the duration is computed from it.
     */
    public static final long getExpireMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10622);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return ((Number) durationLazy.getValue()).longValue();
    }

    /**
     * True only when the config's enable field equals 1; the result is cached after the first
     * call.
     */
    public static final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10624);
        return (Boolean) (result.isSupported ? result.result : enabledLazy.getValue());
    }

    /**
     * Static bridge used by the duration and enabled loaders to reach the private loadConfig; it
     * also lets PatchProxy supply the config.
     */
    public static final ImResCached access$getConfig$p(ImSpringLimitConfigHolder $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 10623);
        if (result.isSupported) {
            return (ImResCached) result.result;
        }
        return $this.loadConfig();
    }

    /**
     * Ignores its argument and returns the static defaultConfig.
     */
    public static final ImResCached access$getDefaultConfig$p(ImSpringLimitConfigHolder $this) {
        return defaultConfig;
    }
}
