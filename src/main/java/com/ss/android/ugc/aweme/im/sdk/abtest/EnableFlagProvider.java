/*
 * Feeds ImCommonMonitorSampleRate.enabledLazy with the enable field of the monitor config, so the
 * flag is read through getConfig and its cached ImCommonMonitorConfig.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableFlagProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EnableFlagProvider INSTANCE = new EnableFlagProvider();

    public EnableFlagProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(readEnabled());
    }

    public final boolean readEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10289);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // With the default config, used when the lookup gives null or fails, this is false, and
        // shouldReport then returns false for every event.
        return ImCommonMonitorSampleRate.getConfig(ImCommonMonitorSampleRate.instance).enable;
    }
}
