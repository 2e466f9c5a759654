package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

/**
 * Uploads the cold start to the anti-spam SDK once boot has finished. That SDK is not part of this
 * tree; the security service already reports "cold_start" from initSec, so nothing is sent here.
 */
@Metadata
public final class AntiSpamUploadColdStartTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BOOT_FINISH;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50035).isSupported) {
            return;
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
