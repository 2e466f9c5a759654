package com.ss.android.ugc.sicily.foundationlauncher.tasks.fresco;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.imageloader.FrescoConfigHelper;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.extensions.LegoRunStateTask;

import kotlin.Metadata;

/**
 * Initializes Lighten, and through its loader Fresco, in the background. It runs once; AppLauncher
 * waits for it before the first screen loads images.
 */
@Metadata
public final class FrescoTask extends LegoRunStateTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int targetProcess() {
        return 1;
    }

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50116).isSupported) {
            FrescoConfigHelper.initLighten();
        }
    }
}
