/*
 * Implements IBulletService with fixed results: boolean operations report false, the fragment is a
 * fresh empty Fragment, the runtime factory is null and init does nothing.
 */
package com.ss.android.ugc.sicily.bullet.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.BulletRuntime;

import kotlin.Metadata;

@Metadata
public final class BulletServiceDefault implements IBulletService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Single<Boolean> clearGeckoCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46532);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Emits false once, so subscribers see the cache as not cleared.
        return Single.just(false);
    }

    @Override
    public Fragment provideBulletFragment(String url, Activity activity, BulletNavigationCallback bulletNavigationCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, activity, bulletNavigationCallback}, this, changeQuickRedirect, false, 46530);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A new blank Fragment on each call; url, activity and callback are ignored, so this class
        // never invokes the callback.
        return new Fragment();
    }

    @Override
    public BulletRuntime.RuntimeFactory getBulletCoreProvider() {
        // Returns null with no PatchProxy check, so callers must handle a missing factory.
        return null;
    }

    @Override
    public void init() {
    }

    @Override
    public boolean isLynxReady() {
        return false;
    }

    @Override
    public boolean openBulletPage(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 46531);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reports the page as not opened for any url, including null.
        return false;
    }
}
