/*
 * Starts business components at app init. The constructor records whether the current process is
 * the main one. startInitTasks queues five init tasks in one LegoTaskRunner transaction, and only
 * in that process. initExternalServices separately initializes the external AV service with the
 * stored application. onAppStart and onTrimMemory are empty hooks.
 */
package com.ss.android.ugc.sicily.businessluancher;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.sicily.businessluancher.tasks.BpeaInitTask;
import com.ss.android.ugc.sicily.businessluancher.tasks.ComplianceInitTask;
import com.ss.android.ugc.sicily.businessluancher.tasks.LuckyInitTask;
import com.ss.android.ugc.sicily.businessluancher.tasks.MessageInitTask;
import com.ss.android.ugc.sicily.businessluancher.tasks.ToolsInitTask;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;

/**
 * THis class is the init stage business component. Put some business components init in here
 */
public final class BusinessLauncher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Application application;
    /**
     * Computed once at construction, so later calls to startInitTasks do not query the process
     * again.
     */
    public final boolean isMainProcess;

    public BusinessLauncher(Application application) {
        this.application = application;
        isMainProcess = ProcessUtils.isMainProcess(this.application);
    }

    public final void startInitTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46766).isSupported) {
            return;
        }
        // Other processes skip all five tasks.
        if (isMainProcess) {

            // Tasks are added in this order and submitted together by commit. Each task declares
            // its own stage through type().
            LegoTaskRunner.INSTANCE.beginTransaction()
                    .addTask(new BpeaInitTask())
                    .addTask(new ComplianceInitTask())
                    .addTask(new ToolsInitTask())
                    .addTask(new MessageInitTask())
                    .addTask(new LuckyInitTask())
                    .commit();
        }
    }

    public final void onAppStart() {
    }

    public final void onTrimMemory(int level) {
    }

    public final void initExternalServices(final Context context) {
        // Unlike startInitTasks, this has no main-process check, so it runs in whichever process
        // calls it.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46765).isSupported) {
            return;
        }
        // initCukaie receives the stored application rather than the context parameter.
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
                .initCukaie(application);
    }

}
