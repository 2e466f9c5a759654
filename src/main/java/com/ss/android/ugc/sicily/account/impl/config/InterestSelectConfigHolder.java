/*
 * Singleton source of interest-selection settings: each getConfig call asks SettingsManager for
 * interest_select_setting as an InterestSelectConfig, with defaultConfig as the fallback.
 */
package com.ss.android.ugc.sicily.account.impl.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Metadata;

@Metadata
public final class InterestSelectConfigHolder {
    public static ChangeQuickRedirect quickRedirect;

    public static final InterestSelectConfigHolder instance;

    @DefaultValue(isDefault = true)
    public static final InterestSelectConfig defaultConfig = new InterestSelectConfig(0, 0, 3, null);

    public InterestSelectConfigHolder() {
    }

    static {
        InterestSelectConfigHolder holder = new InterestSelectConfigHolder();
        instance = holder;
    }

    public final InterestSelectConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45779);
        if (proxy.isSupported) {
            return (InterestSelectConfig) proxy.result;
        }
        SettingsManager sm = SettingsManager.getInstance();
        Object obj = sm.getValueOrDefault("interest_select_setting", InterestSelectConfig.class, defaultConfig);
        // A null lookup also yields defaultConfig, so the body never returns null. Nothing is
        // cached, so every call reads the setting again.
        return obj != null ? (InterestSelectConfig) obj : defaultConfig;
    }
}
