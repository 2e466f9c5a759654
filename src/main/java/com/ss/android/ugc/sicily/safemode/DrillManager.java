/*
 * Runs crash drills. A request with a drill type other than -1 is accepted only when a crash_drill
 * file exists under the external cache directory and the call is in the main process; the drill
 * then runs as a background task that sleeps and reports a simulated crash to SafeModeManager. The
 * singleton keeps the last accepted type and context, and SafeModeManager.tryStartDrill reads
 * drillType so that only one drill is accepted per process. The task finds the manager through the
 * stored context, and the type-4 drill also reads CrashProtector's last crash stack to choose its
 * reason.
 */
package com.ss.android.ugc.sicily.safemode;

import android.content.Context;
import android.os.AsyncTask;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public class DrillManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public static volatile DrillManager instance;

    /**
     * -1 means no drill has been accepted; it changes only when startDrillDetect passes all of its
     * checks.
     */
    public int drillType = -1;

    public static DrillManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65582);
        if (result.isSupported) {
            return (DrillManager) result.result;
        }
        if (instance == null) {
            synchronized (DrillManager.class) {
                if (instance == null) {
                    instance = new DrillManager();
                }
            }
        }
        return instance;
    }

    // A drill only runs when a marker file exists in the external cache directory.
    private boolean hasDrillMarker(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 65583);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When getExternalCacheDir returns null, the File constructor treats the name alone as the
        // path.
        File cacheDir = context.getExternalCacheDir();
        return new File(cacheDir, "crash_drill").exists();
    }

    public void startDrillDetect(Context context, int drillType) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(drillType)}, this, changeQuickRedirect, false, 65581).isSupported) {
            return;
        }
        SafeModeLog.log("SafeModeDrillManager startDrillDetect type:" + drillType);
        // The checks run in order and short-circuit: a type of -1 is rejected before the file
        // system is touched, and the process check runs only after the marker is found.
        if (drillType != -1 && hasDrillMarker(context) && AppRestarter.isMainProcess(context)) {
            this.drillType = drillType;
            this.context = context;
            // The shared thread pool is used instead of the default serial executor, so the task's
            // long sleep does not hold up AsyncTasks queued serially.
            new DrillMockCrashTask(drillType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            SafeModeLog.log("SafeModeDrillManager startDrillDetect fail! type:" + drillType + " isMain:" + AppRestarter.isMainProcess(context));
        }
    }

    public class DrillMockCrashTask extends AsyncTask<Void, Void, Boolean> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int drillType;

        @Override
        public Boolean doInBackground(Void... voids) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{voids}, this, changeQuickRedirect, false, 65580);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            SafeModeLog.log("DrillMockCrashTask drillType:" + drillType);
            // Type 1 and type 4 report level 1 after 10 s, type 2 reports level 2 after 10 s, and
            // type 3 reports level 1 after 90 s; any other type does nothing.
            switch (drillType) {
                case 2:
                    mockNativeCrash();
                    break;
                case 1:
                    mockJavaCrash();
                    break;
                case 4:
                    mockJavaCrashAnother();
                    break;
                case 3:
                    mockDelayedCrash();
                    break;
                default:
                    break;

            }

            // The result is always false, and onPostExecute only defers to the base class, so
            // completion carries no information.
            return false;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 65575).isSupported) {
                return;
            }
            super.onPostExecute(aBoolean);
        }

        public DrillMockCrashTask(int drillType) {
            this.drillType = drillType;
        }

        private void mockNativeCrash() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65578).isSupported) {
                return;
            }
            try {
                // Delays the report by ten seconds; an interrupt only prints its stack trace, and
                // the report then follows at once.
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A context stored by startDrillDetect lets getInstance create the manager if needed;
            // without one, peekInstance returns only an existing manager, or null.
            SafeModeManager manager = null;
            if (DrillManager.this.context != null) {
                manager = SafeModeManager.getInstance(DrillManager.this.context);
            } else {
                manager = SafeModeManager.peekInstance();
            }

            if (manager != null) {
                SafeModeLog.log("Mock native crash, bootProtector null");
                manager.recordCrash(2, "drill_native");
            } else {
                SafeModeLog.log("Mock native crash fail, bootProtector null");
            }
        }

        private void mockJavaCrash() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65579).isSupported) {
                return;
            }
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            SafeModeManager manager = null;
            if (DrillManager.this.context != null) {
                manager = SafeModeManager.getInstance(DrillManager.this.context);
            } else {
                manager = SafeModeManager.peekInstance();
            }

            if (manager != null) {
                SafeModeLog.log("Mock java crash, bootProtector null");
                manager.recordCrash(1, "drill_java");
            } else {
                SafeModeLog.log("Mock java crash fail, bootProtector null");
            }
        }

        private void mockDelayedCrash() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65576).isSupported) {
                return;
            }
            try {
                // If isInDetectWindow is asked for level 1 after this sleep, it returns false:
                // startDetect sets startTime just before starting the drill, about 90000 ms have
                // passed, and the window is at most detectTimeoutMillis, 30000 by default.
                Thread.sleep(90000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            SafeModeManager manager = null;
            if (DrillManager.this.context != null) {
                manager = SafeModeManager.getInstance(DrillManager.this.context);
            } else {
                manager = SafeModeManager.peekInstance();
            }

            if (manager != null) {
                SafeModeLog.log("Mock native crash, bootProtector null");
                manager.recordCrash(1, "drill_java");
            } else {
                SafeModeLog.log("Mock native crash fail, bootProtector null");
            }
        }

        private void mockJavaCrashAnother() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65577).isSupported) {
                return;
            }
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            SafeModeManager manager = null;
            if (DrillManager.this.context != null) {
                manager = SafeModeManager.getInstance(DrillManager.this.context);
            } else {
                manager = SafeModeManager.peekInstance();
            }

            if (manager != null) {
                SafeModeLog.log("Mock native crash, bootProtector null");

                // Report a different reason when the previous crash was the same drill.
                String lastStack = CrashProtector.instance.getLastCrashStack();
                // Only a last stack of exactly drill_java gives drill_java_another; any other
                // value, including null, gives drill_java.
                if ("drill_java".equals(lastStack)) {
                    manager.recordCrash(1, "drill_java_another");
                } else {
                    manager.recordCrash(1, "drill_java");
                }
            } else {
                SafeModeLog.log("Mock native crash fail, bootProtector null");
            }
        }
    }
}
