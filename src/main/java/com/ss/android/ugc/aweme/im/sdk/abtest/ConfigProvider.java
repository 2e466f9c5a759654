/*
 * Supplies the monitor sampling config the first time ImCommonMonitorSampleRate.configLazy is
 * read. It asks d_2.a().f for an ImCommonMonitorConfig keyed by ImCommonMonitorSampleRate.class.
 * If that gives null or throws, it returns the shared default, which has enable false and no rate
 * map.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda<ImCommonMonitorConfig> implements Function0<ImCommonMonitorConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public ConfigProvider() {
        super(0);
    }

    @Override
    public final ImCommonMonitorConfig invoke() {
        // When PatchProxy reports isSupported, its result replaces the whole lookup below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10291);
        if (proxy.isSupported) {
            return (ImCommonMonitorConfig) proxy.result;
        }
        ImCommonMonitorConfig imCommonMonitorConfig;
        try {
            imCommonMonitorConfig = (ImCommonMonitorConfig) imsaas.com.bytedance.a.a.d_2.a().f(ImCommonMonitorSampleRate.class);
            if (imCommonMonitorConfig == null) {
                imCommonMonitorConfig = ImCommonMonitorSampleRate.getDefaultConfig(ImCommonMonitorSampleRate.instance);
            }
        } catch (Exception unused) {
            // Catching Exception also covers a ClassCastException from the cast, so a failed or
            // mistyped lookup still yields the default config.
            imCommonMonitorConfig = ImCommonMonitorSampleRate.getDefaultConfig(ImCommonMonitorSampleRate.instance);
        }
        return imCommonMonitorConfig;
    }
}
