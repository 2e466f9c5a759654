/*
 * Sends safe-mode status events to APM from a separate service. A start command flows
 * onStartCommand → startRequest → processStartRequest, which reads the "reporter_type" extra and
 * keeps one ReporterHandler on the main looper registered with DetectionTimer. It then launches a
 * ReportTask on the thread pool and restarts the level 1 timer. The task makes sure APM is
 * configured, waits for it and then calls one of six report methods through the static dispatch
 * methods. Each report sends a one-key JSON object under the event "safemode_status". The handler
 * acts on timer message 1 by starting the timer again while the app is in the foreground, and
 * otherwise killing the process.
 */
package com.ss.android.ugc.sicily.safemode;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.o;
import com.bytedance.helios.sdk.utils.ServiceLifecycle;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.compliance.impl.whitelist.BrandWhitelist;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeModeReporterService extends Service {

    /**
     * Checked by every PatchProxy.proxy call in this class. When the proxied call reports
     * isSupported, the method returns that result, or just returns, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first start command finds a main looper. It is then created once and reused
     * by every later start command of this service instance.
     */
    public Handler handler;

    /**
     * Supplies request parameters to APM. It is handed to the config builder in
     * ReportTask.initApm, and only its map method does real work.
     */
    public class ApmParamsProvider implements com.bytedance.apm.core.b_2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ApmParamsProvider() {

        }

        @Override
        public long c() {
            return 0L;
        }

        @Override
        public String b() {
            return "";
        }

        @Override
        public Map<String, String> a() {

            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65613);
            if (result.isSupported) {
                return (Map<String, String>) result.result;
            }


            // A new map is built on each call, filled in place by NetUtil.a and returned as it is.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            NetUtil.a(hashMap, true);
            return hashMap;
        }
    }

    /**
     * Registered with the APM builder in initApm. Both callbacks are empty, so status changes have
     * no effect here.
     */
    public class ApmStatusListener implements com.bytedance.apm.g.b_2 {

        public ApmStatusListener() {

        }

        @Override
        public void b() {
        }

        @Override
        public void a() {
        }
    }

    public SafeModeReporterService() {

    }

    /**
     * Sends {"safemode_success":"Level_1"}. If building the JSON throws, the exception is only
     * logged and nothing is sent, because the APM call sits after put inside the same try.
     */
    private void reportLevel1Success() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65626).isSupported) {
            return;
        }


        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("safemode_success", "Level_1");
            SafeModeLog.log("reportLevel 1 SUCCESS");
            if (shouldLogDeviceId()) {
                SafeModeLog.log("--append deviceid:" + ApplogDelegate.INSTANCE.getDeviceID());
            }
            com.bytedance.apm.b_2.a("safemode_status", jSONObject);
        } catch (JSONException e) {
            SafeModeLog.log("reportLevel1SuccessInService with JSONException");
        }
    }

    /**
     * Same shape as the level 1 success report, but the key is "safemode_fail". Test channels also
     * get the device id in the log.
     */
    private void reportLevel1Fail() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65619).isSupported) {
            return;
        }


        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("safemode_fail", "Level_1");
            SafeModeLog.log("reportLevel 1 FAIL");
            if (shouldLogDeviceId()) {
                SafeModeLog.log("--append deviceid:" + ApplogDelegate.INSTANCE.getDeviceID());
            }
            com.bytedance.apm.b_2.a("safemode_status", jSONObject);
        } catch (JSONException e) {
            SafeModeLog.log("reportLevel1FailInService with JSONException");
        }
    }

    /**
     * Sends {"safemode_enter":"Level_2"} for reporter_type 6. Unlike the level 1 reports, none of
     * the level 2 reports log the device id.
     */
    private void reportLevel2Enter() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65622).isSupported) {
            return;
        }


        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("safemode_enter", "Level_2");
            SafeModeLog.log("reportLevel 2 Enter");
            com.bytedance.apm.b_2.a("safemode_status", jSONObject);
        } catch (JSONException e) {
            SafeModeLog.log("reportLevel2EnterInService with JSONException");
        }
    }

    /**
     * Sends {"safemode_success":"Level_2"} for reporter_type 7. Only a JSONException is caught,
     * and it is logged.
     */
    private void reportLevel2Success() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65624).isSupported) {
            return;
        }


        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("safemode_success", "Level_2");
            SafeModeLog.log("reportLevel 2 SUCCESS");

            com.bytedance.apm.b_2.a("safemode_status", jSONObject);
        } catch (JSONException e) {
            SafeModeLog.log("reportLevel2SuccessInService with JSONException");
        }
    }

    /**
     * Sends {"safemode_fail":"Level_2"} for reporter_type 8. The JSON is built fresh on every
     * call.
     */
    private void reportLevel2Fail() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65621).isSupported) {
            return;
        }


        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("safemode_fail", "Level_2");
            SafeModeLog.log("reportLevel 2 FAIL");

            com.bytedance.apm.b_2.a("safemode_status", jSONObject);
        } catch (JSONException e) {
            SafeModeLog.log("reportLevel2FailInService with JSONException");
        }
    }

    // True on test channels, where the device id is logged and APM runs in debug mode.
    private boolean shouldLogDeviceId() {

        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65625);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }


        String channel = AppInfo2.instance.getChannel();
        // Either channel name is enough on its own. Any other channel, including an unset one,
        // gives false.
        if (o.a(channel, "local_test") || o.a(channel, "safemode")) {
            z = true;
        }
        return z;
    }

    /**
     * The static dispatch methods let ReportTask reach the private report methods. Each takes the
     * service instance and forwards to exactly one report. This one serves reporter_type 8.
     */
    public static void dispatchLevel2Fail(SafeModeReporterService safeModeReporterService) {

        if (PatchProxy.proxy(new Object[]{safeModeReporterService}, null, changeQuickRedirect, true, 65618).isSupported) {
            return;
        }


        safeModeReporterService.reportLevel2Fail();
    }

    public static void dispatchLevel2Success(SafeModeReporterService safeModeReporterService) {

        if (PatchProxy.proxy(new Object[]{safeModeReporterService}, null, changeQuickRedirect, true, 65630).isSupported) {
            return;
        }


        safeModeReporterService.reportLevel2Success();
    }

    public static void dispatchLevel2Enter(SafeModeReporterService safeModeReporterService) {

        if (PatchProxy.proxy(new Object[]{safeModeReporterService}, null, changeQuickRedirect, true, 65617).isSupported) {
            return;
        }


        safeModeReporterService.reportLevel2Enter();
    }

    public static void dispatchLevel1Fail(SafeModeReporterService safeModeReporterService) {

        if (PatchProxy.proxy(new Object[]{safeModeReporterService}, null, changeQuickRedirect, true, 65633).isSupported) {
            return;
        }


        safeModeReporterService.reportLevel1Fail();
    }

    public static void dispatchLevel1Success(SafeModeReporterService safeModeReporterService) {

        if (PatchProxy.proxy(new Object[]{safeModeReporterService}, null, changeQuickRedirect, true, 65627).isSupported) {
            return;
        }


        safeModeReporterService.reportLevel1Success();
    }

    /**
     * Serves reporter_type 3, the level 1 enter report. Like the other dispatchers, it does
     * nothing else before forwarding.
     */
    public static void dispatchLevel1Enter(SafeModeReporterService safeModeReporterService) {

        if (PatchProxy.proxy(new Object[]{safeModeReporterService}, null, changeQuickRedirect, true, 65628).isSupported) {
            return;
        }


        safeModeReporterService.reportLevel1Enter();
    }

    /**
     * Sends {"safemode_enter":"Level_1"}. The device id is read only when shouldLogDeviceId is
     * true, and it goes to the local log, not into the JSON.
     */
    private void reportLevel1Enter() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65631).isSupported) {
            return;
        }


        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("safemode_enter", "Level_1");
            SafeModeLog.log("reportLevel 1 ENTER");
            if (shouldLogDeviceId()) {
                SafeModeLog.log("--append deviceid:" + ApplogDelegate.INSTANCE.getDeviceID());
            }
            com.bytedance.apm.b_2.a("safemode_status", jSONObject);
        } catch (JSONException e) {
            SafeModeLog.log("reportLevel1EnterInService with JSONException");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 65620);
        if (result.isSupported) {
            return (IBinder) result.result;
        }

        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * The request is always processed before the brand check. Reporting and timer work therefore
     * happen on every start, and the brand rule can only change the value returned to the system.
     */
    public static int startRequest(SafeModeReporterService safeModeReporterService, Intent intent, int flags, int startId) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{safeModeReporterService, intent, new Integer(flags), new Integer(startId)}, null, changeQuickRedirect, true, 65629);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }


        int processStartRequest = safeModeReporterService.processStartRequest(intent, flags, startId);

        // Listed brands are always answered with START_NOT_STICKY.
        if (BrandWhitelist.sources.contains(Build.BRAND.toLowerCase(Locale.ROOT)) || BrandWhitelist.sources.contains(com.bytedance.common.utility.DeviceUtils.getManufacturer().toLowerCase(Locale.ROOT))) {
            return 2;
        }
        return processStartRequest;
    }

    /**
     * Every start goes through startRequest, so the brand rule and processStartRequest apply to
     * all start commands.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 65623);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }


        return startRequest(this, intent, flags, startId);
    }

    /**
     * Returns 2 (Service.START_NOT_STICKY) unless a proxy result replaces it. The level 1 timer is
     * restarted on each start command while a handler exists, so repeated starts push the timer
     * forward instead of adding timers.
     */
    public int processStartRequest(Intent intent, int flags, int startId) {

        boolean z;

        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 65632);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }


        // The start is reported to ServiceLifecycle before the intent is read or any report is
        // queued.
        ServiceLifecycle.onStartCommand(this, intent, flags, startId);

        // When the extra is missing, the value is 0. ReportTask has no case for 0, so it only logs
        // a parse error.
        int intExtra = intent.getIntExtra("reporter_type", 0);

        if (shouldLogDeviceId()) {
            com.bytedance.apm.c_2.b(true);
        }

        DetectionTimer instance = DetectionTimer.getInstance();

        SafeModeLog.log("SafeModeReporterService request_type :" + intExtra);

        // z records whether a handler exists to drive the timer. With no main looper, no handler
        // is made and the timer is not started. The handler is given to DetectionTimer only when
        // it is first created. On later starts the running timer is just cancelled.
        if (this.handler == null) {
            Looper mainLooper = getMainLooper();
            if (mainLooper == null) {
                z = false;
            } else {
                this.handler = new ReporterHandler(mainLooper);
                instance.setLv1Handler(this.handler);
                instance.cancelLv1Timer();
                z = true;
            }
        } else {
            z = true;
            instance.cancelLv1Timer();
        }

        // The report runs on the shared thread pool because ReportTask can sleep for about 15
        // seconds. The timer is restarted right away, without waiting for the report to finish.
        new ReportTask(intExtra).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        if (z) {
            instance.startLv1Timer();
        }
        return 2;
    }

    /**
     * Bound to the main looper, so the kill decision runs on the main thread.
     */
    public class ReporterHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ReporterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {

            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 65612).isSupported) {
                return;
            }


            super.handleMessage(message);

            // Only code 1 is handled. If the application is in the foreground, the level 1 timer
            // is started again, so the check repeats. Once it is not, the current process is
            // killed. Other codes are ignored.
            switch (message.what) {
                case 1:
                    if (AppRestarter.isForeground(SafeModeReporterService.this.getApplication())) {
                        DetectionTimer.getInstance().startLv1Timer();
                        return;
                    }
                    SafeModeLog.log("SafeModeReporterService finally kill safemode process");
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Each start command creates a new task that carries that command's reporter_type into the
     * background.
     */
    public class ReportTask extends AsyncTask {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int reportType;

        public ReportTask(int type) {
            this.reportType = type;
        }

        /**
         * Casts the untyped AsyncTask argument to Void[] and hands the work to reportInBackground.
         */
        @Override
        public Object doInBackground(Object[] objArr) {

            return reportInBackground((Void[]) objArr);
        }

        @Override
        public void onPostExecute(Object obj) {
            handleResult((Boolean) obj);
        }

        /**
         * Only calls the base onPostExecute. The Boolean result is not used any further.
         */
        public void handleResult(Boolean result) {

            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 65614).isSupported) {
                return;
            }


            super.onPostExecute(result);
        }

        /**
         * Full APM setup, used when the stored start config has no aid or no header. First the
         * delegate gets a config built from the context. Then a start config with app type, params
         * provider, status listener and channel is built and started. Debug mode follows
         * DebugUtils.isDebug here, not the channel.
         */
        private void initApm(Context context) {

            if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 65615).isSupported) {
                return;
            }


            com.bytedance.apm.internal.ApmDelegate.a().a(context, com.bytedance.apm.config.b_2.b().d(context).a());
            com.bytedance.apm.config.c_2.a_2 builder = com.bytedance.apm.config.c_2.a();
            com.bytedance.apm.config.c_2.a_2 typedBuilder = builder.a(AppInfo2.instance.getType());
            com.bytedance.apm.config.c_2.a_2 a_ = typedBuilder.a(new ApmParamsProvider());
            a_.a(new ApmStatusListener()).d(AppInfo2.instance.getChannel()).c(true).d(true);
            com.bytedance.apm.c_2.b(DebugUtils.isDebug());
            com.bytedance.apm.internal.ApmDelegate.a().a(builder.a());
        }

        /**
         * Worst case, it waits 5 s after an init or restart and then polls up to 10 times at 1 s
         * each, so about 15 s before the report goes out. The report is sent whether or not APM
         * became ready, and true is always returned.
         */
        public Boolean reportInBackground(Void... params) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 65616);
            if (result.isSupported) {
                return (Boolean) result.result;
            }


            SafeModeLog.log("ReportAsyncTask doInBackground");
            // Stored params with no aid or no header count as never set, and a full init runs.
            // Otherwise APM is restarted with the stored params.
            if (!com.bytedance.apm.internal.ApmDelegate.a().a("safemode_status")) {
                SafeModeLog.log("ReportAsyncTask ApmAgent Config not Ready.");
                try {
                    // An IllegalArgumentException while reading or starting the config skips the 5
                    // s pause and goes straight to polling.
                    com.bytedance.apm.config.c_2 apmBasicParamsProvider = com.bytedance.apm.internal.ApmDelegate.a().startConfig;

                    if (apmBasicParamsProvider.aid == 0 || apmBasicParamsProvider.header == null) {
                        SafeModeLog.log("ReportAsyncTask Apm empty reinit!");
                        initApm(SafeModeReporterService.this.getApplicationContext());
                    } else {
                        SafeModeLog.log("ReportAsyncTask Apm restart, params:" + apmBasicParamsProvider.header.toString());
                        com.bytedance.apm.internal.ApmDelegate.a().a(apmBasicParamsProvider);
                    }

                    // Give APM time to come up before polling.
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (IllegalArgumentException e) {
                    SafeModeLog.log("ReportAsyncTask ApmAgent initApm faild!");
                }
            }

            // Each pass checks readiness before sleeping, so an APM that is already ready costs no
            // wait. The wait message is still logged on every pass, including the one that finds
            // APM ready.
            for (int i = 0; i < 10; i++) {
                SafeModeLog.log("ReportAsyncTask ApmAgent Config not Ready wait 1 sec.");
                if (!com.bytedance.apm.internal.ApmDelegate.a().a("safemode_status")) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }

            // Reached whether or not polling succeeded. This only logs, and reporting goes ahead
            // either way.
            if (!com.bytedance.apm.internal.ApmDelegate.a().a("safemode_status")) {
                SafeModeLog.log("ReportAsyncTask ApmAgent Config not Ready (after long delay)");
            }

            // Types 3 to 5 map to level 1 enter, success and fail, and types 6 to 8 map to level
            // 2. For example, reporter_type 7 sends safemode_success Level_2. Any other value,
            // including the default 0, is only logged.
            switch (this.reportType) {
                case 3:
                    SafeModeReporterService.dispatchLevel1Enter(SafeModeReporterService.this);
                    break;
                case 4:
                    SafeModeReporterService.dispatchLevel1Success(SafeModeReporterService.this);
                    break;
                case 5:
                    SafeModeReporterService.dispatchLevel1Fail(SafeModeReporterService.this);
                    break;
                case 6:
                    SafeModeReporterService.dispatchLevel2Enter(SafeModeReporterService.this);
                    break;
                case 7:
                    SafeModeReporterService.dispatchLevel2Success(SafeModeReporterService.this);
                    break;
                case 8:
                    SafeModeReporterService.dispatchLevel2Fail(SafeModeReporterService.this);
                    break;
                default:
                    SafeModeLog.log("ReportAsyncTask parse error, type is: " + this.reportType);
                    break;
            }
            return Boolean.valueOf(true);
        }
    }
}
