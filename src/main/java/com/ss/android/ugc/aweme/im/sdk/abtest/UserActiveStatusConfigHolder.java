/*
 * Supplies the active status timing config and falls back to defaultConfig when settings give
 * nothing. getConfig picks its source from FeatureSwitch. When the feature is on, it uses
 * lazyConfig, read once through UserActiveStatusConfigHolderInit and then cached. When it is off,
 * it asks SettingsManager again on every call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.qos.FeatureSwitch;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class UserActiveStatusConfigHolder {
    public static final UserActiveStatusConfigHolder instance;
    public static final UserActiveStatusConfig defaultConfig;
    public static final Lazy lazyConfig;
    public static ChangeQuickRedirect patchRedirect;

    public final UserActiveStatusConfig getDefaultConfig() {
        return defaultConfig;
    }

    private final UserActiveStatusConfig getLazyConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10910);
        return (UserActiveStatusConfig) (result.isSupported ? result.result : lazyConfig.getValue());
    }

    public final UserActiveStatusConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10909);
        if (result.isSupported) {
            return (UserActiveStatusConfig) result.result;
        }
        // On the cached path, a null first read stays null, so every later call returns
        // defaultConfig. On the uncached path, a setting that turns non-null later is picked up.
        UserActiveStatusConfig config = FeatureSwitch.INSTANCE.isFeatureOn() ? getLazyConfig() : (UserActiveStatusConfig) SettingsManager.getInstance().getObjectValue(UserActiveStatusConfigHolder.class);
        if (config == null) {
            return defaultConfig;
        }
        return config;
    }

    static {
        UserActiveStatusConfigHolder userActiveStatusConfigHolder = new UserActiveStatusConfigHolder();
        instance = userActiveStatusConfigHolder;
        // Defaults in constructor order are activeDelay 600, reportDuration 180, pullDuration 300
        // and groupDelay 600.
        defaultConfig = new UserActiveStatusConfig(600, 180, 300, 600);
        lazyConfig = LazyKt.lazy(UserActiveStatusConfigHolderInit.INSTANCE);
    }

}
