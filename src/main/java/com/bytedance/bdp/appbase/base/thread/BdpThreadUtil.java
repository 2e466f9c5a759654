/*
 * Static shortcuts over the BdpThreadService registered with BdpManager. Each call looks the
 * service up again, so a service registered later is picked up. Every method except getThread
 * needs a service to be registered.
 */
package com.bytedance.bdp.appbase.base.thread;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService;

public class BdpThreadUtil {


    public static BdpThreadService getThreadService() {
        return BdpManager.getInst().getService(BdpThreadService.class);
    }

    public static boolean isUIThread() {
        return getThreadService().isUIThread();
    }

    public static void cancelUIRunnable(Runnable runnable) {
        getThreadService().cancelUIRunnable(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        getThreadService().runOnUIThread(runnable);
    }

    /**
     * Delegates to runOnWorkerIO, which is distinct from the runOnWorker used by runOnWorkThread.
     */
    public static void runOnWorkIO(Runnable runnable) {
        getThreadService().runOnWorkerIO(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        getThreadService().runOnWorker(runnable);
    }

    /**
     * Only constructs the thread and involves no thread service; the caller must start it.
     */
    public static Thread getThread(Runnable runnable, String name) {
        return new Thread(runnable, name);
    }

    /**
     * The delay is passed through unchanged; its unit and meaning are defined by the thread
     * service.
     */
    public static void runOnUIThread(Runnable command, long delay) {
        getThreadService().runOnUIThread(command, delay);
    }

    public static void runOnUIThread(Runnable command, boolean checkCurrent) {
        getThreadService().runOnUIThread(command, checkCurrent);
    }
}
