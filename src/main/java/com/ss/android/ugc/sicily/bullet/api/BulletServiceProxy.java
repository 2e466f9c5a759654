/*
 * Forwards every IBulletService call to a delegate obtained from
 * BulletServiceImpl.createIBulletServicebyMonsterPlugin(false) when the object is built, and
 * exposes one shared instance. Each method first lets PatchProxy handle the call and otherwise
 * returns the delegate's result unchanged. Behaviour therefore depends on which implementation
 * that factory returns.
 */
package com.ss.android.ugc.sicily.bullet.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.ss.android.ugc.sicily.bullet.impl.BulletServiceImpl;

import kotlin.Metadata;

@Metadata
public final class BulletServiceProxy implements IBulletService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built during construction, and for the shared instance that happens during class
     * initialization; an exception from the factory therefore surfaces as a class initialization
     * failure on first use of BulletServiceProxy.
     */
    public final IBulletService delegate = BulletServiceImpl.createIBulletServicebyMonsterPlugin(false);
    public static final BulletServiceProxy instance = new BulletServiceProxy();

    @Override
    public Single<Boolean> clearGeckoCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46529);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return this.delegate.clearGeckoCache();
    }

    @Override
    public BulletRuntime.RuntimeFactory getBulletCoreProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46525);
        if (result.isSupported) {
            return (BulletRuntime.RuntimeFactory) result.result;
        }
        return this.delegate.getBulletCoreProvider();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46527).isSupported) {
            return;
        }
        // Forwarded only when PatchProxy does not handle the call; what repeated calls do is up to
        // the delegate.
        this.delegate.init();
    }

    @Override
    public boolean isLynxReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46528);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.delegate.isLynxReady();
    }

    @Override
    public boolean openBulletPage(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 46526);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.delegate.openBulletPage(url);
    }

    @Override
    public Fragment provideBulletFragment(String url, Activity activity, BulletNavigationCallback bulletNavigationCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, activity, bulletNavigationCallback}, this, changeQuickRedirect, false, 46524);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The callback is passed through unchanged, so it fires only if the delegate wires it into
        // the returned fragment.
        return this.delegate.provideBulletFragment(url, activity, bulletNavigationCallback);
    }
}
