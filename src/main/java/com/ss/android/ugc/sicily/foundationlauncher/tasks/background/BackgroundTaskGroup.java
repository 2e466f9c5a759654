package com.ss.android.ugc.sicily.foundationlauncher.tasks.background;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.core.update.AppUpdateService;

import kotlin.Metadata;

@Metadata
public final class BackgroundTaskGroup {
    public static final BackgroundTaskGroup INSTANCE = new BackgroundTaskGroup();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Queues the background work of the main process: the update check, which the lego runtime
     * runs in its SPARSE stage.
     */
    public void run(Application application) {
        if (!PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 50041).isSupported && ProcessUtils.isMainProcess(application)) {
            AppUpdateService.createIAppUpdateServicebyMonsterPlugin(false).startCheckUpdateTask();
        }
    }
}
