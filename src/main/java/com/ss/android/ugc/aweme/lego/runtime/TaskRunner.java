/*
 * Starts priority tasks with the application context saved by attach, holding each task's lock so
 * that starts of one task never overlap.
 */
package com.ss.android.ugc.aweme.lego.runtime;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoPriorityTask;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;

import kotlin.Metadata;

@Metadata
public final class TaskRunner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TaskRunner INSTANCE = new TaskRunner();
    public static Context appContext;

    public void attach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32101).isSupported) {
            return;
        }
        appContext = context;
    }

    public final void runTask(LegoPriorityTask legoPriorityTask, boolean z) {
        // The boolean is handed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{legoPriorityTask, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32102).isSupported) {
            return;
        }
        // onTaskBoundary brackets the start, and z passes through to start unchanged.
        synchronized (legoPriorityTask) {
            LegoTaskRunner.INSTANCE.onTaskBoundary();
            legoPriorityTask.start(appContext, z);
            LegoTaskRunner.INSTANCE.onTaskBoundary();
        }
    }
}
