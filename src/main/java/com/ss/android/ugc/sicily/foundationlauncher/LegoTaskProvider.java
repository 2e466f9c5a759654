/*
 * Lazily creates the Fresco, player kit and AB test tasks and caches each in a static field. Every
 * caller therefore gets the same object, including AppLauncher when it queues these tasks and
 * later waits on them.
 */
package com.ss.android.ugc.sicily.foundationlauncher;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.extensions.LegoRunStateTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.ab.ABTestInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.fresco.FrescoTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.player.PlayerKitInitTask;

public class LegoTaskProvider {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Each field stays null until its getter first runs, then keeps that instance.
     */
    public static LegoRunStateTask frescoTask;
    public static LegoRunStateTask playerKitTask;
    public static LegoRunStateTask abTestTask;

    public static LegoRunStateTask getFrescoTask() {
        // These static getters pass null as the target and true to PatchProxy, where the instance
        // methods elsewhere pass this and false; their ids are 50005, 50004 and 50006.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 50005);
        if (proxy.isSupported) {
            return (LegoRunStateTask) proxy.result;
        }
        // The task is created on the first call only. Later calls, such as the one feeding
        // ensureTaskFinished, skip this and return the cached FrescoTask.
        if (frescoTask == null) {
            frescoTask = new FrescoTask();
        }
        return frescoTask;
    }

    public static LegoRunStateTask getPlayerKitTask() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 50004);
        if (proxy.isSupported) {
            return (LegoRunStateTask) proxy.result;
        }
        if (playerKitTask == null) {
            playerKitTask = new PlayerKitInitTask();
        }
        return playerKitTask;
    }

    public static LegoRunStateTask getAbTestTask() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 50006);
        if (proxy.isSupported) {
            return (LegoRunStateTask) proxy.result;
        }
        if (abTestTask == null) {
            abTestTask = new ABTestInitTask();
        }
        return abTestTask;
    }
}
