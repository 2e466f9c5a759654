package com.ss.android.ugc.sicily.bullet.impl.page;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.container.d_2;
import com.bytedance.ies.bullet.core.i;
import com.bytedance.ies.bullet.service.base.m;
import com.bytedance.ies.bullet.service.params.o;
import com.ss.android.ugc.sicily.bullet.api.BulletNavigationCallback;

/**
 * Forwards container events to a BulletNavigationCallback, one callback method per event. The
 * callback must be non-null; Factory.create builds this adapter only when it is.
 */
public final class BulletCallbackAdapter extends i.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final BulletNavigationCallback callback;
    public final String schema;

    @Override
    public void a(Uri uri, d_2 bulletContainer) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContainer}, this, changeQuickRedirect, false, 46751).isSupported) {
            return;
        }
        this.callback.onNavigationStart(uri);
    }

    @Override
    public void b(Uri uri, m bulletContext) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 46752).isSupported) {
            return;
        }
        this.callback.onPrefetch(uri);
    }

    /**
     * a(Uri, m) and b(Uri, m) take the same arguments. a maps to onRedirect and b to onPrefetch,
     * so swapping them changes which callback fires.
     */
    @Override
    public void a(Uri uri, m bulletContext) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 46753).isSupported) {
            return;
        }
        this.callback.onRedirect(uri);
    }

    @Override
    public void a(Uri uri, Throwable th) {
        if (PatchProxy.proxy(new Object[]{uri, th}, this, changeQuickRedirect, false, 46754).isSupported) {
            return;
        }
        this.callback.onNavigationError(uri, th);
    }

    public BulletCallbackAdapter(String str, Activity activity, BulletNavigationCallback bulletNavigationCallback) {
        this.schema = str;
        this.activity = activity;
        this.callback = bulletNavigationCallback;
    }

    @Override
    public void a(Uri uri, m bulletContext, o paramContainer) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext, paramContainer}, this, changeQuickRedirect, false, 46755).isSupported) {
            return;
        }
        // Only the Uri reaches the callback; the context and the params are not passed on.
        this.callback.onNavigationFinish(uri);
    }
}
