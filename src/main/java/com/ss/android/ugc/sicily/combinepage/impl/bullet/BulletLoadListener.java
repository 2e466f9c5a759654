/*
 * Load listener for the Bullet container in BulletCombinePageFragment that reacts to no load
 * event. It extends the empty base listener and overrides the ready, start, success and failure
 * callbacks. Each body only runs the PatchProxy check and returns, so outside that check every
 * event passes without effect.
 */
package com.ss.android.ugc.sicily.combinepage.impl.bullet;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.LoadListener;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.params.ParamContainer;

import kotlin.Metadata;

@Metadata
public final class BulletLoadListener extends LoadListener.EmptyLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.bytedance.ies.bullet.core.LoadListener
    public void onContainerReady(Uri uri, BulletContainer bulletContainer) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContainer}, this, changeQuickRedirect, false, 46941).isSupported) {
            return;
        }
    }

    @Override // com.bytedance.ies.bullet.core.LoadListener
    public void onLoadSuccess(Uri uri, BulletContext bulletContext) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 46943).isSupported) {
            return;
        }
    }

    @Override // com.bytedance.ies.bullet.core.LoadListener
    public void onLoadSuccessWithInfo(Uri uri, BulletContext bulletContext, ParamContainer paramContainer) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext, paramContainer}, this, changeQuickRedirect, false, 46945).isSupported) {
            return;
        }
    }

    @Override // com.bytedance.ies.bullet.core.LoadListener
    public void onLoadFailure(Uri uri, Throwable th) {
        if (PatchProxy.proxy(new Object[]{uri, th}, this, changeQuickRedirect, false, 46944).isSupported) {
            return;
        }
    }

    @Override // com.bytedance.ies.bullet.core.LoadListener
    public void onPageStart(Uri uri, BulletContext bulletContext) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 46942).isSupported) {
            return;
        }
    }
}
