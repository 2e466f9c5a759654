/*
 * Finds out whether a fix package is offered for the installed app and caches the answer in the
 * "safe_mode" Keva repository. getResponseStr performs a blocking GET against the manager's check
 * URL or a built-in one. checkHasFixPackage and fetchPackageUrl parse the JSON reply, requiring a
 * success message, a positive tip_version_code and a download_url. checkHasFixPackageAsync serves
 * a fresh positive answer or starts SafeModeUpdaterCheckService. CheckHasFixPackageTask, started
 * by startCheck, runs the check off the main thread and writes the timestamp and flags that
 * checkHasFixPackageAsync and getCachedPackageUrl read.
 */
package com.ss.android.ugc.sicily.safemode;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.bytedance.retrofit2.http.Url;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeModeUpdaterHelper {
    public static ChangeQuickRedirect redirect;
    /**
     * Loaded from the Keva key mock_update by fetchPackageUrl and checkHasFixPackage just before
     * they call getResponseStr, which reads it. While true, checkHasFixPackage accepts any
     * positive tip version.
     */
    public static boolean mockUpdate = false;
    public Handler handler;
    /**
     * Set by a successful fetchPackageUrl from the reply's md5 field; null until then, and shared
     * by all callers.
     */
    public static String md5 = null;

    /**
     * Returns the stored package_url only when the last completed check found a package at most 24
     * hours (86,400,000 ms) ago; otherwise returns null. package_url is written by
     * checkHasFixPackage, while the flags and timestamp come from CheckHasFixPackageTask.
     */
    public static String getCachedPackageUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirect, true, 65684);
        if (result.isSupported) {
            return (String) result.result;
        }
        String packageUrl = null;
        Keva keva = Keva.getRepo("safe_mode", 1);
        boolean done = keva.getBoolean("check_has_package", false);
        long ts = keva.getLong("check_timestamp", -1L);
        boolean hasPackage = keva.getBoolean("has_package", false);
        if (!done || !hasPackage) {

            SafeModeLog.log("getCachedURLCheckExpire error done:" + done + " hasPackage:" + hasPackage);
        } else {
            // cache for twenty-four hours, expired if exceed that.
            long cacheDuration = 1000*60*60*24;
            // Strictly greater, so a check exactly 24 hours old still counts as fresh.
            if (System.currentTimeMillis() - ts > cacheDuration) {
                SafeModeLog.log("getCachedURLCheckExpire url expire");
            } else {
                packageUrl = keva.getString("package_url", null);
                SafeModeLog.log("getCachedURLCheckExpire url:" + (packageUrl==null?"null":packageUrl));
            }
        }
        return packageUrl;
    }

    /**
     * Accepts only remainders 9991 to 9998 after division by 10000. Example: 12349995 leaves 9995
     * and passes, while 12349999 leaves 9999 and fails. A negative code leaves a non-positive
     * remainder and fails.
     */
    public static boolean isMockVersionCode(final int versionCode) {
        final int innerVersionCode = versionCode % 10000;
        return innerVersionCode > 9990 && innerVersionCode < 9999;
    }

    /**
     * Delegates to checkHasFixPackage, so it blocks on the network like that method.
     */
    public static boolean hasFixPackage(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 65687);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return checkHasFixPackage(context);
    }

    /**
     * 获取补丁包下载地址，并记录其 md5
     */
    public static String fetchPackageUrl(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 65679);
        if (result.isSupported) {
            return (String) result.result;
        }
        mockUpdate = Keva.getRepo("safe_mode", 1).getBoolean("mock_update", false);

        // shouldSync true skips the device-ID wait in getResponseStr, so this blocks only on the
        // request; a null reply ends here.
        String response = getResponseStr(context, true);
        if (response == null) {
            return null;
        }
        try {
            JSONObject rootObj = new JSONObject(response);
            // getString and getJSONObject throw JSONException on a missing key, which the catch
            // turns into a null result; optInt instead yields -1 for a missing version.
            String message = rootObj.getString("message");
            if (!TextUtils.equals("success", message)) {
                return null;
            }
            JSONObject dataObj = rootObj.getJSONObject("data");

            final int versionCode = dataObj.optInt("tip_version_code", -1);
            if (versionCode <= 0) {
                SafeModeLog.log("update apk version code -1");
                return null;
            }
            String downloadUrl = dataObj.getString("download_url");
            if (downloadUrl.isEmpty()) {
                SafeModeLog.log("empty url");
                return null;
            }
            // md5 is replaced only after every earlier test passed, so a failed fetch keeps the
            // previous value.
            md5 = dataObj.getString("md5");
            return downloadUrl;
        } catch (JSONException e) {
            SafeModeLog.logWithThrowable("update apk JSONException.", e);
        }
        return null;
    }

    public static boolean checkHasFixPackage(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 65682);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Keva keva = Keva.getRepo("safe_mode", 1);
        mockUpdate = keva.getBoolean("mock_update", false);

        // shouldSync false makes getResponseStr wait for a device ID before the request.
        String response = getResponseStr(context, false);

        if (o.a(response)) {
            SafeModeLog.log("checkHasFixPackage responseStr null or empty");
            return false;
        }

        try {
            JSONObject rootObj = new JSONObject(response);
            String message = rootObj.getString("message");
            if (!TextUtils.equals("success", message)) {
                SafeModeLog.log("checkHasFixPackage tip response not validate");
                return false;
            }
            JSONObject dataObj = rootObj.getJSONObject("data");
            final int tipVersion = dataObj.optInt("tip_version_code", -1);
            if (tipVersion<= 0) {
                // 没有合适的补丁（或服务器错误）
                SafeModeLog.log("checkHasFixPackage no compatible package return or error version");
                return false;
            }
            // A real version must pass isMockVersionCode unless mock_update is set; e.g. tip 10000
            // leaves remainder 0 and is rejected without mock mode.
            if (!(mockUpdate || isMockVersionCode(tipVersion))) {
                SafeModeLog.log("checkHasFixPackage package version wrong tipVersion:" + tipVersion);
                return false;
            }
            String downloadUrl = dataObj.getString("download_url");
            // Stored before the test below; getCachedPackageUrl serves it only while has_package
            // from the task is true.
            keva.storeString("package_url", downloadUrl);
            if (o.a(downloadUrl)) {
                SafeModeLog.log("checkHasFixPackage tip apk url empty");
                return false;
            }
            SafeModeLog.log("checkHasFixPackage apk url: " + downloadUrl);
            return true;

        } catch (JSONException e) {
            SafeModeLog.logWithThrowable("checkHasFixPackage tip json error", e);
        }
        return false;
    }

    /**
     * Returns at once, true only for a completed, positive check no older than 24 hours. In every
     * other case it starts SafeModeUpdaterCheckService unless one is already running and returns
     * false, so a stale or missing cache never waits for the network here.
     */
    public boolean checkHasFixPackageAsync(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, redirect, false, 65685);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Keva keva = Keva.getRepo("safe_mode", 1);
        long ts = keva.getLong("check_timestamp", -1L);
        boolean done = keva.getBoolean("check_has_package", false);
        boolean hasPackage = keva.getBoolean("has_package", false);

        SafeModeLog.log("checkHasFixPackageAsync checkHasPackge:" + done + " ts:" + ts
                + " tsp:" + (System.currentTimeMillis() - ts) + " hasPackage:" + hasPackage);
        if (done && ts != -1 && System.currentTimeMillis() -ts <= 1000*60*60*24 && hasPackage) {
            return hasPackage;
        } else {
            // Skipping the start while the service already runs avoids a second lookup in
            // parallel.
            if (!isServiceRunning(context, SafeModeUpdaterCheckService.class.getName())) {
                context.startService(new Intent(context, SafeModeUpdaterCheckService.class));
            } else {
                SafeModeLog.log("checkHasFixPackageAsync service is running!");
            }
            return false;
        }
    }

    /**
     * An inner class, so each task holds its SafeModeUpdaterHelper; doInBackground runs the
     * blocking hasFixPackage, and onPostExecute records the outcome.
     */
    public class CheckHasFixPackageTask extends AsyncTask<Void, Void, Boolean> {
        public static ChangeQuickRedirect redirect;

        public Context appContext;

        public CheckHasFixPackageTask(Context context) {
            this.appContext = context;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{voids}, this, redirect, false, 65678);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            SafeModeLog.log("CheckHasFixPackageTask doInBackground");
            return hasFixPackage(appContext);
        }

        /**
         * 在主线程执行
         */
        @Override
        public void onPostExecute(Boolean hasPackage) {
            if (PatchProxy.proxy(new Object[]{hasPackage}, this, redirect, false, 65677).isSupported) {
                return;
            }
            super.onPostExecute(hasPackage);
            Keva keva = Keva.getRepo("safe_mode", 1);
            // All three keys are written on every completion, negative results included, so
            // checkHasFixPackageAsync treats a fresh negative as a miss and starts another lookup.
            keva.storeLong("check_timestamp", System.currentTimeMillis());
            keva.storeBoolean("check_has_package", true);
            keva.storeBoolean("has_package", hasPackage);

            SafeModeLog.log("CheckHasFixPackageTask onPostExecute, has package：" + hasPackage);
            // The level-two timer is started after each check, whatever the outcome.
            DetectionTimer.getInstance().startLv2Timer();
        }
    }

    /**
     * THREAD_POOL_EXECUTOR runs the task in parallel instead of on the default serial executor, so
     * it does not queue behind other AsyncTasks.
     */
    public void startCheck(Context context, Handler handler) {
        if (PatchProxy.proxy(new Object[]{context, handler}, this, redirect, false, 65686).isSupported) {
            return;
        }
        this.handler = handler;
        new CheckHasFixPackageTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Blocks the caller for up to 2 s of device-ID retries when shouldSync is false, then up to 8
     * s on the future. Any exception, such as a timeout or an interrupted sleep, is logged and
     * leaves the result null; a reply rejected by o.a also returns null.
     */
    public static String getResponseStr(Context appContext, boolean shouldSync) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appContext, new Byte(shouldSync ? (byte) 1 : (byte) 0)}, null, redirect, true, 65683);
        if (result.isSupported) {
            return (String) result.result;
        }
        String response = null;
        try {
            String host = AppInfo2.getStringHolder().text;
            NotificationApi api = NetworkDelegate.INSTANCE.createService(NotificationApi.class, host);
            String did = ApplogDelegate.INSTANCE.getDeviceID();
            if (!shouldSync) {
                int tryCount = 0;
                // Stops at the first non-empty ID or after the fourth retry of 500 ms; the ID is
                // passed on even if still empty.
                while (did.isEmpty() && tryCount < 4) {
                    tryCount ++;
                    Thread.sleep(500);
                    did = ApplogDelegate.INSTANCE.getDeviceID();
                }
                SafeModeLog.log("checkHasFixPackage getResponseStr in non-sync tried:" + tryCount + " device_id:" + did);
                NetUtil.a("device_id", did);
            }
            if (mockUpdate) {
                NetUtil.a("manifest_version_code", "150100"); // 15.1.0.0
                NetUtil.a("update_version_code", "15100000");
                NetUtil.a("version_code", "150100");
            }
            SafeModeManager manager = SafeModeManager.getInstance(appContext);
            String url = manager.checkVersionUrl;
            // The manager's checkVersionUrl is used unless o.a rejects it, in which case the
            // built-in endpoint applies.
            if (o.a(url)) {
                url = "https://api.safemode.example/check_version/v6/";
            }
            response = api.doGet(url).get(8000, TimeUnit.MILLISECONDS);
            if (o.a(response)) {
                SafeModeLog.log("checkHasFixPackage getResponseStr empty");
                return null;
            }
        } catch (Exception e) {
            SafeModeLog.logWithThrowable("checkHasFixPackage getResponseStr fail!", e);
        }
        return response;
    }

    public interface NotificationApi {
        @com.bytedance.retrofit2.http.GET
        com.google.common.util.concurrent.ListenableFuture<String> doGet(@Url String url);
    }

    /**
     * 某个服务是否运行
     * @param name 服务名，包含包名
     */
    private boolean isServiceRunning(Context context, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, this, redirect, false, 65681);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Integer.MAX_VALUE asks for every running service the system reports.
        final int maxServiceNum = Integer.MAX_VALUE;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = getRunningServices(am, maxServiceNum);
        if (list == null || list.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : list) {
            // Matching is by the service's fully qualified class name.
            if (name.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static List getRunningServices(ActivityManager activityManager, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activityManager, new Integer(i)}, null, redirect, true, 65680);
        Object runningServicesResult;
        if (result.isSupported) {
            runningServicesResult = result.result;
        } else {
            // helios decides whether this system call is intercepted
            com.bytedance.helios.sdk.ApiNames.enter(101302);
            // When pair.first is false the real system call runs and afterCall receives its
            // result; otherwise pair.second is returned in its place.
            Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(activityManager, new Object[]{Integer.valueOf(i)}, 101302,
                    "java.util.List", false, null);
            if (!(Boolean) pair.first) {
                List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(i);
                com.bytedance.helios.sdk.ApiNames.afterCall(runningServices, activityManager, new Object[]{Integer.valueOf(i)}, 101302,
                        "com_ss_android_ugc_sicily_safemode_SafeModeUpdaterHelper_android_app_ActivityManager_getRunningServices(Landroid/app/ActivityManager;I)Ljava/util/List;");
                return runningServices;
            }
            runningServicesResult = pair.second;
        }
        return (List) runningServicesResult;
    }
}
