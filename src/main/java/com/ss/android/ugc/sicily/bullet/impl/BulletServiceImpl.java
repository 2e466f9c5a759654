/*
 * Implements IBulletService as the entry point to the Bullet container. init wires startup, and
 * the other methods expose the runtime factory held by BulletKit, open pages through the router
 * service, build SicilyBulletFragment instances, report Lynx readiness and hand out a Single that
 * wipes the Gecko cache. Every method first offers its call to PatchProxy with its own number and,
 * when isSupported is true, returns the proxy result and skips the body. Instances come from
 * createIBulletServicebyMonsterPlugin, which prefers a service registered with ServiceLookup and
 * otherwise shares one lazily built instance.
 */
package com.ss.android.ugc.sicily.bullet.impl;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.service.base.IRouterService;
import com.bytedance.ies.bullet.service.base.container.store.SessionStore;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.base.lifecycle.PageModule;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.bullet.api.BulletNavigationCallback;
import com.ss.android.ugc.sicily.bullet.api.IBulletService;
import com.ss.android.ugc.sicily.bullet.impl.bridge.XBridgeRegistry;
import com.ss.android.ugc.sicily.bullet.impl.kit.BulletKit;
import com.ss.android.ugc.sicily.bullet.impl.page.SicilyBulletFragment;

import kotlin.Metadata;

@Metadata
public final class BulletServiceImpl implements IBulletService {
    /**
     * Passed unchanged to every PatchProxy.proxy call in this class together with a per-method
     * number; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.bullet.api.IBulletService
    public Single<Boolean> clearGeckoCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46542);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Nothing is deleted until the returned Single is subscribed, and each new subscription
        // runs the deletion again.
        return Single.create(GeckoCacheClearer.instance);
    }

    @Override // com.ss.android.ugc.sicily.bullet.api.IBulletService
    public BulletRuntime.RuntimeFactory getBulletCoreProvider() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46538);
        return proxy.isSupported ? (BulletRuntime.RuntimeFactory) proxy.result : BulletKit.instance.getBulletSettings();
    }

    @Override // com.ss.android.ugc.sicily.bullet.api.IBulletService
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46540).isSupported) {
            return;
        }
        // Refresh Gecko and Bullet state whenever the device id changes
        ApplogDelegate.INSTANCE.onDeviceIDChanged().subscribe(DeviceIdChangedConsumer.instance, ErrorConsumer.instance);
        XBridgeRegistry.INSTANCE.registerBridges();
        // The returned settings are discarded here; getBulletCoreProvider makes the same call to
        // hand them out.
        BulletKit.instance.getBulletSettings();
    }

    @Override // com.ss.android.ugc.sicily.bullet.api.IBulletService
    public boolean isLynxReady() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46541);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A missing PageModule also yields false, so callers cannot tell an unregistered module
        // from one that is not ready yet.
        PageModule pageModule = ServiceCenter.Companion.getInstance().get(PageModule.class);
        if (pageModule != null) {
            return pageModule.isReady();
        }
        return false;
    }

    public static IBulletService createIBulletServicebyMonsterPlugin(boolean flag) {
        // A service already registered under IBulletService for the given flag takes priority over
        // the shared instance built below.
        Object registered = ServiceLookup.getService(IBulletService.class, flag);
        if (registered != null) {
            return (IBulletService) registered;
        }
        // Lazily create the shared instance when no registered service is found
        if (ServiceLookup.bulletService == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (IBulletService.class) {
                if (ServiceLookup.bulletService == null) {
                    ServiceLookup.bulletService = new BulletServiceImpl();
                }
            }
        }
        return (BulletServiceImpl) ServiceLookup.bulletService;
    }

    @Override // com.ss.android.ugc.sicily.bullet.api.IBulletService
    public boolean openBulletPage(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46539);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns false without opening anything when no router service is available.
        IRouterService alVar2 = ServiceCenter.Companion.getInstance().get(IRouterService.class);
        if (alVar2 != null) {
            // Uses the application context from AppInfo2 rather than an Activity and a fresh empty
            // SessionStore on every call; the boolean returned is whatever the router reports.
            return alVar2.openUri(AppInfo2.instance.getContext(), Uri.parse(str), new SessionStore());
        }
        return false;
    }

    @Override // com.ss.android.ugc.sicily.bullet.api.IBulletService
    public Fragment provideBulletFragment(String str, Activity activity, BulletNavigationCallback bulletNavigationCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, activity, bulletNavigationCallback}, this, changeQuickRedirect, false, 46537);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // How the URL, activity and callback are used is left entirely to SicilyBulletFragment's
        // companion.
        return SicilyBulletFragment.companion.create(str, activity, bulletNavigationCallback);
    }
}
