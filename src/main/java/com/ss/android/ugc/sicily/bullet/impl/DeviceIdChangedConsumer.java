/*
 * Reacts to each new device id from the applog stream that BulletServiceImpl.init subscribes to:
 * it starts a fresh GeckoManager and then updates BulletKit's device info, in that order.
 */
package com.ss.android.ugc.sicily.bullet.impl;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.bullet.impl.gecko.GeckoManager;
import com.ss.android.ugc.sicily.bullet.impl.kit.BulletKit;

import kotlin.Metadata;

@Metadata
public final class DeviceIdChangedConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DeviceIdChangedConsumer instance = new DeviceIdChangedConsumer<>();

    @Override // Consumer
    public void accept(Object obj) {
        // The id is cast to String but otherwise unused; a non-String emission throws
        // ClassCastException here.
        onDeviceIdChanged((String) obj);
    }

    public final void onDeviceIdChanged(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46535).isSupported) {
            return;
        }
        new GeckoManager().start();
        BulletKit.instance.updateDeviceInfo();
    }
}
