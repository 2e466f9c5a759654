package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.bullet.api.BulletServiceProxy;

import kotlin.Metadata;

/**
 * Starts the Bullet container in the background. Its init ties the Gecko resource sync to device
 * id changes and builds the Bullet settings.
 */
@Metadata
public final class GeckoInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50038).isSupported) {
            BulletServiceProxy.instance.init();
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
