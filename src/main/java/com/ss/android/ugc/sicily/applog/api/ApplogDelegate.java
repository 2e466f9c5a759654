/*
 * Gives one entry point to app-log services. Every IApplog method forwards to a single
 * implementation that is created when the INSTANCE singleton initialises. Each method first offers
 * its arguments to the patch proxy and returns the proxy's result when it is supported. Otherwise
 * the method passes the same arguments to the delegate and returns whatever the delegate returns.
 * The delegate is the only state kept here, so any required order of calls, such as calling init
 * before reading IDs, is not enforced here.
 */
package com.ss.android.ugc.sicily.applog.api;

import android.app.Application;
import android.content.Context;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.impl.ApplogImpl;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class ApplogDelegate implements IApplog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ApplogDelegate INSTANCE = new ApplogDelegate();
    /**
     * The delegate is built during class initialisation, so it exists before any method can run.
     * The false flag goes to the factory exactly as given.
     */
    public final IApplog delegate = ApplogImpl.createIApplogbyMonsterPlugin(false);

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public void agreePrivacyPolicy(boolean agreed) {
        // The proxy's argument array gets the boolean boxed as a byte, 1 for true and 0 for false.
        // The delegate still receives the original boolean.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(agreed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 46414).isSupported) {
            return;
        }
        delegate.agreePrivacyPolicy(agreed);
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public Observable<String> onDeviceIDChanged() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46415);
        // Returns the delegate's stream of device ID changes unchanged.
        return proxy.isSupported ? (Observable) proxy.result : delegate.onDeviceIDChanged();
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public String getCommonDeviceID() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46416);
        return proxy.isSupported ? (String) proxy.result : delegate.getCommonDeviceID();
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public Map<String, String> getCommonParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46417);
        return proxy.isSupported ? (Map) proxy.result : delegate.getCommonParams();
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public EventV3Client provideEventV3Client() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46418);
        // The client returned here is the one that EventV3ClientProvider gives to EventLogger's
        // lazily created client.
        return proxy.isSupported ? (EventV3Client) proxy.result : delegate.provideEventV3Client();
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public String getDeviceID() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46419);
        return proxy.isSupported ? (String) proxy.result : delegate.getDeviceID();
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public void init(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 46420).isSupported) {
            return;
        }
        // The application context is passed through unchanged. Nothing here records whether init
        // has already run.
        delegate.init(applicationContext);
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public String getAbVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46421);
        return proxy.isSupported ? (String) proxy.result : delegate.getAbVersion();
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public String getInstallID() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46422);
        return proxy.isSupported ? (String) proxy.result : delegate.getInstallID();
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public String addCommonParams(String url, boolean flag) {
        // The flag is encoded as a byte for the proxy, as in agreePrivacyPolicy. The url string
        // that the delegate returns is handed back as is.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 46423);
        return proxy.isSupported ? (String) proxy.result : delegate.addCommonParams(url, flag);
    }

    @Override // com.ss.android.ugc.sicily.applog.api.IApplog
    public Application.ActivityLifecycleCallbacks recordAppInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46424);
        // Only returns the delegate's callbacks object. Registering it with the Application is
        // left to the caller.
        return proxy.isSupported ? (Application.ActivityLifecycleCallbacks) proxy.result : delegate.recordAppInfo();
    }
}
