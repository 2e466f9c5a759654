package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.bullet.impl.bridge.XBridgeRegistry;

import kotlin.Metadata;

/**
 * Registers the host depends that the web and Lynx JS bridges call into. Registration happens
 * once, so running after the Bullet init does nothing more.
 */
@Metadata
public final class JsBridge2InitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50040).isSupported) {
            XBridgeRegistry.INSTANCE.registerBridges();
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
