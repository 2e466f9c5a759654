/*
 * Supplies the account module's dependencies as an AccountConfig: the debug flag, a config string,
 * the context from AppInfo2, fresh instances of the login guard, monitor, request executor and
 * verify service, and two fixed feature flags. Every getter except the two feature flags first
 * calls PatchProxy.proxy. When that result reports isSupported, the getter returns the result cast
 * to its return type instead of running its own body.
 */
package com.ss.android.ugc.sicily.account.impl.adapter;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.passport.RequestExecutor;
import com.bytedance.sdk.passport.monitor.Monitor;
import com.ss.android.account.adapter.MonitorAdapter;
import com.ss.android.account.adapter.NetworkAdapter;
import com.ss.android.account.guard.LoginGuard;
import com.ss.android.account.verify.VerifyService;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import kotlin.Metadata;

@Metadata
public final class AccountDependencyProvider extends com.ss.android.AccountConfig {
    /**
     * Shared by every PatchProxy.proxy call in this class; it is static, so it applies to all
     * instances.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean isDebug() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45815);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return DebugUtils.isDebug();
    }

    @Override
    public String getConfigValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45813);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppInfo2.getStringHolder().text;
    }

    @Override
    public LoginGuard getLoginGuard() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45816);
        if (proxy.isSupported) {
            return (LoginGuard) proxy.result;
        }
        // A new guard is built on each call, and DefaultLoginGuard allows every context.
        return new DefaultLoginGuard();
    }

    @Override
    public Monitor getMonitor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45812);
        if (proxy.isSupported) {
            return (Monitor) proxy.result;
        }
        return new MonitorAdapter();
    }

    @Override
    public RequestExecutor getRequestExecutor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45817);
        if (proxy.isSupported) {
            return (RequestExecutor) proxy.result;
        }
        // Each call creates a new adapter, so callers never share an executor obtained from here.
        return new NetworkAdapter();
    }

    @Override
    public VerifyService getVerifyService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45814);
        if (proxy.isSupported) {
            return (VerifyService) proxy.result;
        }
        // Returns a new VerifyHandler on each call, and that handler routes verification to
        // VerifyDelegate.
        return new VerifyHandler();
    }

    @Override
    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45818);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        // Read from the AppInfo2 singleton on each call rather than stored in this class.
        AppInfo2 instance = AppInfo2.instance;
        Context context = instance.getContext();
        return context;
    }

    @Override
    public boolean isExtraFeatureEnabled() {
        // Unlike the getters above, this method and isBaseFeatureEnabled skip PatchProxy and
        // return a constant.
        return false;
    }

    @Override
    public boolean isBaseFeatureEnabled() {
        return true;
    }
}
