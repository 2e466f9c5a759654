package com.ss.android.ugc.sicily.foundationlauncher.tasks.crash;

import android.content.Context;

import com.bytedance.crash.runtime.task.ReportTask;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

/**
 * The part of the crash SDK start that can wait: schedules the report task, which sends the crash
 * state once the common params are valid and retries until they are.
 */
@Metadata
public final class CrashSdkAsyncInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50112).isSupported) {
            ReportTask.scheduleReport();
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
