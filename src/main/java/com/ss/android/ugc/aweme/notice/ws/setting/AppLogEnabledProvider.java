/*
 * Answers whether the WsAppLogSettings flag is enabled by asking the A/B test client, logs the
 * answer at debug level and returns it boxed. WsAppLogSettings wraps the shared INSTANCE in a
 * Kotlin lazy, so this lookup normally runs once per process.
 */
package com.ss.android.ugc.aweme.notice.ws.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

public final class AppLogEnabledProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect quickRedirect;
    public static final AppLogEnabledProvider INSTANCE = new AppLogEnabledProvider();

    public AppLogEnabledProvider() {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
    }

    @Override
    public final Object invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34014);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The settings class itself is the key handed to the A/B test client.
        boolean isEnabled = AbTestClient.getInstance().isEnabled(WsAppLogSettings.class);
        ImLog.logDebug("WsUseAppLogSetting", "enable: " + isEnabled);
        return Boolean.valueOf(isEnabled);
    }
}
