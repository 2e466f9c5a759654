package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

/**
 * Registered with the runner as a service and committed by class. It runs when the app is idle;
 * the ahead-of-time compile SDK it drives is not part of this tree, so the run does no work.
 */
@Metadata
public final class AOTOptimizeService implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.IDLE;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50036).isSupported) {
            return;
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
