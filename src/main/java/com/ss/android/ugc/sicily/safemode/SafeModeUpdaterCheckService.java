/*
 * Runs as a started service that hands a check to SafeModeUpdaterHelper and watches its result
 * through a CheckHandler bound to the main looper. Each start cancels DetectionTimer's lv1 and lv2
 * timers, installs the handler as the timer's lv2 handler on the first start, and then calls
 * helper.startCheck with that handler. When message 1 arrives, the lv2 timer restarts if the app
 * is in the foreground; otherwise the process kills itself. The start result is START_NOT_STICKY
 * unless a PatchProxy check supplies another value.
 */
package com.ss.android.ugc.sicily.safemode;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.bytedance.common.utility.DeviceUtils;
import com.bytedance.helios.sdk.utils.ServiceLifecycle;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.compliance.impl.whitelist.BrandWhitelist;

import java.util.Locale;

public class SafeModeUpdaterCheckService extends Service {
    public static ChangeQuickRedirect redirect;
    public Handler handler;
    /**
     * Created once per service instance in the constructor and reused on every start.
     */
    public SafeModeUpdaterHelper helper;

    public SafeModeUpdaterCheckService() {
        helper = new SafeModeUpdaterHelper();
    }

    public class CheckHandler extends Handler {
        public static ChangeQuickRedirect redirect;

        public CheckHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 65672).isSupported) {
                return;
            }
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // Only message 1 is handled; any other code is ignored.
                    if (AppRestarter.isForeground(getApplication())) {
                        DetectionTimer detectionTimer = DetectionTimer.getInstance();
                        detectionTimer.startLv2Timer();
                    }
                    else {
                        SafeModeLog.log(
                                "SafeModeUpdaterCheckService finally kill safemode process");
                        // This kills the current process, so nothing after this point in the
                        // process runs.
                        Process.killProcess(Process.myPid());
                    }
                    break;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, redirect, false, 65674);
        if (result.isSupported) {
            return (IBinder) result.result;
        }
        // Binding is not supported; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public int handleStart(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, Integer.valueOf(flags),
                Integer.valueOf(startId)}, this, redirect, false, 65675);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ServiceLifecycle.onStartCommand(this, intent, flags, startId);
        DetectionTimer detectionTimer = DetectionTimer.getInstance();

        // 借用lv2 handler发消息.
        if (null == handler) {
            // The handler is created only once and only when a main looper is available. If none
            // is available, the handler stays null and startCheck receives null.
            Looper looper = getMainLooper();
            if (null != looper) {
                handler = new CheckHandler(looper);
                detectionTimer.setLv2Handler(handler);
                detectionTimer.cancelLv2Timer(); // stop lv2 timer.
            }
        } else {
            // On later starts, the lv2 timer is still cancelled so that a pending run from an
            // earlier start does not fire during the new check.
            detectionTimer.cancelLv2Timer(); // stop lv2 timer.
        }

        detectionTimer.cancelLv1Timer(); // stop lv3 timer.

        // startCheck gets the application context instead of the service, together with the
        // handler that DetectionTimer now also uses for lv2.
        helper.startCheck(this.getApplicationContext(), handler);

        return START_NOT_STICKY;
    }

    public static int handleStartSafe(
            SafeModeUpdaterCheckService service, Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{service, intent, Integer.valueOf(flags),
                Integer.valueOf(startId)}, null, redirect, true, 65673);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int startForService = service.handleStart(intent, flags, startId);
        // Brand and manufacturer are lowercased with Locale.ROOT before the whitelist lookup, so
        // the match does not depend on the device locale. A hit forces START_NOT_STICKY whatever
        // handleStart returned.
        if (BrandWhitelist.sources.contains(Build.BRAND.toLowerCase(Locale.ROOT))
                || BrandWhitelist.sources
                .contains(DeviceUtils.getManufacturer().toLowerCase(Locale.ROOT))) {
            return START_NOT_STICKY;
        }
        return startForService;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, Integer.valueOf(flags),
                Integer.valueOf(startId)}, this, redirect, false, 65676);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return handleStartSafe(this, intent, flags, startId);
    }
}
