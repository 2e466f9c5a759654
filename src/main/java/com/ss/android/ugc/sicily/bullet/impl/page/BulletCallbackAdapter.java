/*
 * Forwards Bullet load-lifecycle events to a BulletNavigationCallback, one callback method per
 * event, passing the Uri and, on failure, the Throwable. The mapping is container ready to
 * onNavigationStart, page start to onPrefetch, load success to onRedirect, success with info to
 * onNavigationFinish, and failure to onNavigationError. Events not overridden here fall back to
 * EmptyLoadListener.
 */
package com.ss.android.ugc.sicily.bullet.impl.page;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.core.LoadListener;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.service.params.ParamContainer;
import com.ss.android.ugc.sicily.bullet.api.BulletNavigationCallback;

public final class BulletCallbackAdapter extends LoadListener.EmptyLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    /**
     * Every handler calls this without a null check, so it must be non-null;
     * SicilyBulletFragment.Factory.create only builds an adapter when its callback is non-null.
     */
    public final BulletNavigationCallback callback;
    public final String schema;

    @Override
    public void onContainerReady(Uri uri, BulletContainer bulletContainer) {
        // Each handler first asks PatchProxy with its own id; when the result is supported it
        // returns without forwarding to the callback.
        if (PatchProxy.proxy(new Object[]{uri, bulletContainer}, this, changeQuickRedirect, false, 46751).isSupported) {
            return;
        }
        this.callback.onNavigationStart(uri);
    }

    @Override
    public void onPageStart(Uri uri, BulletContext bulletContext) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 46752).isSupported) {
            return;
        }
        this.callback.onPrefetch(uri);
    }

    /**
     * onLoadSuccess and onPageStart take the same arguments. onLoadSuccess maps to onRedirect and
     * onPageStart to onPrefetch, so swapping them changes which callback fires.
     */
    @Override
    public void onLoadSuccess(Uri uri, BulletContext bulletContext) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 46753).isSupported) {
            return;
        }
        this.callback.onRedirect(uri);
    }

    @Override
    public void onLoadFailure(Uri uri, Throwable th) {
        if (PatchProxy.proxy(new Object[]{uri, th}, this, changeQuickRedirect, false, 46754).isSupported) {
            return;
        }
        this.callback.onNavigationError(uri, th);
    }

    /**
     * Only stores the three arguments; nothing is forwarded until Bullet invokes one of the
     * listener methods.
     */
    public BulletCallbackAdapter(String str, Activity activity, BulletNavigationCallback bulletNavigationCallback) {
        this.schema = str;
        this.activity = activity;
        this.callback = bulletNavigationCallback;
    }

    @Override
    public void onLoadSuccessWithInfo(Uri uri, BulletContext bulletContext, ParamContainer paramContainer) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext, paramContainer}, this, changeQuickRedirect, false, 46755).isSupported) {
            return;
        }
        this.callback.onNavigationFinish(uri);
    }
}
