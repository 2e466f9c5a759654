package com.ss.android.ugc.sicily.foundationlauncher.tasks.anydoor;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

/**
 * Connects debug builds to the AnyDoor debugging tool in the background. The AnyDoor SDK is not
 * part of this tree, so the run does no work.
 */
@Metadata
public final class AnyDoorInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50113).isSupported) {
            return;
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
