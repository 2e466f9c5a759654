package com.ss.android.ugc.sicily.bullet.impl.kit;

import com.bytedance.ies.bullet.builder.BulletContextImpl;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.kit.LynxKit;
import com.bytedance.ies.bullet.core.kit.WebKit;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

/**
 * The app's page runtime: built on first use with the web kit and the Lynx kit and the
 * application, then shared by every page until the device info changes.
 */
@Metadata
public final class BulletKit {
    public static final BulletKit instance = new BulletKit();
    public BulletRuntime.RuntimeFactory bulletSettings;

    public final synchronized BulletRuntime.RuntimeFactory getBulletSettings() {
        if (this.bulletSettings == null) {
            this.bulletSettings = new BulletContextImpl.BulletContextBuilder().registerService(WebKit.class, false).registerService(LynxKit.class, false)
                .withApplication(AppInfo2.instance.getApplication()).build();
        }
        return this.bulletSettings;
    }

    /**
     * Pages opened after this get settings built anew, for the new device.
     */
    public final synchronized void updateDeviceInfo() {
        this.bulletSettings = null;
    }
}
