/*
 * Base callback with one hook per navigation event for a URI: redirect, start, prefetch, finish
 * and error. Every hook here does nothing beyond the PatchProxy check, so subclasses override only
 * the events they need. An instance is handed to IBulletService.provideBulletFragment.
 */
package com.ss.android.ugc.sicily.bullet.api;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public class BulletNavigationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onRedirect(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 46523).isSupported) {
            return;
        }
    }

    public void onNavigationFinish(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 46520).isSupported) {
            return;
        }
    }

    /**
     * The base version ignores both the URI and the throwable, so errors are silently dropped
     * unless a subclass overrides this.
     */
    public void onNavigationError(Uri uri, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{uri, throwable}, this, changeQuickRedirect, false, 46522).isSupported) {
            return;
        }
    }

    public void onPrefetch(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 46519).isSupported) {
            return;
        }
    }

    public void onNavigationStart(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 46521).isSupported) {
            return;
        }
    }
}
