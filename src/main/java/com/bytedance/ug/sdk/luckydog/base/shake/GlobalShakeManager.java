/*
 * Turns a shake anywhere in the app into a server request for popup data. start() registers this
 * object for app lifecycle callbacks and adds a ShakeManager listener named "global" with shake
 * type 0. Each recognised shake calls refresh() on the main thread, which checks that the app is
 * resumed and that neither the top activity nor the current page path is excluded.
 * requestShakeData() then posts to the interactive data endpoint, one request at a time and no
 * sooner than minIntervalMs after the last successful one. Data with letter_data is shown as
 * PopupData, and the listener is dropped in background and re-added on activity start.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.activity.callback.ActivityCallbackAdapter;
import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.api.popup.PopupData;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.ParamUtils;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkWrapper;
import com.bytedance.ug.sdk.luckydog.base.network.RetrofitManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.settings.ShakeSettings;
import com.bytedance.ug.sdk.luckydog.base.window.LuckyDogWindowHelper;

import java.util.Set;

import org.json.JSONObject;

public class GlobalShakeManager extends ActivityCallbackAdapter implements Refresher {
    
    /**
     * Minimum gap between successful requests, 60,000 ms unless start() finds a positive server
     * interval.
     */
    public long minIntervalMs = 60 * 1000;
    /**
     * Wall-clock time of the last successful request; it is 0 until then, so the first request
     * always passes the interval check.
     */
    public long lastRequestTime;
    /**
     * True while a request is queued or running. It is set under the lock in requestShakeData()
     * and cleared by the posted task, which may run on another thread, hence volatile.
     */
    public volatile boolean requesting;
    /**
     * Set by the first start() call even when start() then returns early, so later calls do
     * nothing.
     */
    public volatile boolean started;
    
    private GlobalShakeManager() {
    
    }
    
    public static class GlobalShakeManagerHolder
    {
        public static final GlobalShakeManager INSTANCE = new GlobalShakeManager();
    }
    
    public static GlobalShakeManager getInstance()
    {
        return GlobalShakeManagerHolder.INSTANCE;
    }
    
    /**
     * Called by the shake detector through a main-thread post after a shake is recognised; it asks
     * for data only when canHandleShake() allows it.
     */
    @Override
    public void refresh()
    {
        if (canHandleShake()) {
            // 去获取数据
            requestShakeData();
        }
    }
    
    /**
     * Compares the top activity's fully qualified class name with the set from SdkConfigManager; a
     * missing activity or a null set counts as not excluded.
     */
    private boolean isCurrentActivityExcluded() {
        // 判断当前activity是否在排除列表之内
        Activity activity = LifecycleUtils.getTopActivity();
        Set<String> excludePathSet = SdkConfigManager.getInstance().getPreferenceKeys();
        
        if (activity != null && excludePathSet != null)
        {
            String activityPath = activity.getClass().getName();
            
            if (excludePathSet.contains(activityPath)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Synchronized so the requesting and interval checks and the flag update happen as one step;
     * the network call itself runs inside the task handed to runAfterInit.
     */
    private synchronized void requestShakeData()
    {
        LuckyDogLogger.debug("GlobalShakeDetectorManager", "requestData() on call");
        if (requesting) {
            LuckyDogLogger.debug("GlobalShakeDetectorManager", "requestData() 请求中，返回");
            return;
        }
        // Example: with the default 60,000 ms, a shake 45,000 ms after a successful request is
        // dropped here, while one 61,000 ms after goes on.
        if ((System.currentTimeMillis()) - lastRequestTime < minIntervalMs)
        {
            LuckyDogLogger.debug("GlobalShakeDetectorManager", "requestData() 间隔太短，返回");
            return;
        }
        // Set before posting, so a second shake that arrives before the task runs is rejected by
        // the check above.
        requesting = true;
        SdkConfigManager.getInstance().runAfterInit(new Runnable() {
            @Override
            public void run()
            {
                // 进行网络拉取数据
                try {
                    JSONObject params = new JSONObject();
                    params.put("inter_type", 1);
                    // Posts {"inter_type":1} as JSON to the API host from AppContextManager and
                    // keeps only the response body string.
                    String response = NetworkWrapper.postJson(
                            ParamUtils.identity("https://" + AppContextManager.getApiHost().host + "/luckycat/activity/interactive/get_data/"),
                            params, true).b;
                    
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject rspJson = new JSONObject(response);
                        if (RetrofitManager.isSuccessResponse(rspJson)) {
                            LuckyDogLogger.debug("GlobalShakeDetectorManager", "requestData() 请求成功");
                            extractData2(rspJson);
                            // Only a success response moves lastRequestTime forward, so empty,
                            // failed or thrown requests leave the interval open for the next
                            // shake.
                            lastRequestTime = System.currentTimeMillis();
                        }
                    }
                } catch (Throwable t) {
                    LuckyDogLogger.error("GlobalShakeDetectorManager", t.getMessage());
                }
                // Reached after success, failure or an exception, because the catch takes every
                // Throwable.
                requesting = false;
            }
        });
    }
    
    /**
     * The app must be resumed, the top activity not excluded and the page path not filtered; all
     * three are evaluated on each call, before logging.
     */
    private boolean canHandleShake()
    {
        boolean isVisible = LifecycleUtils.isResumed();
        boolean isCurrentActivityExcluded = isCurrentActivityExcluded();
        boolean isCurrentUrlExclude = isCurrentUrlExcluded();
        
        LuckyDogLogger.debug("GlobalShakeDetectorManager",
                "hearShake() on call; isVisible = " + isVisible);
        
        return isVisible && !isCurrentActivityExcluded && !isCurrentUrlExclude;
    }
    
    /**
     * Returns false for an empty page URL, missing settings lists or any parse error.
     */
    private boolean isCurrentUrlExcluded()
    {
        boolean ret = false;
        String url = SdkConfigManager.getInstance().getCurrentPage();
        
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                ShakeSettings settings = ServerSettingsHelper.getShakeModelOrDefault();
                if (settings.androidConfig != null
                        && settings.globalShakeFilterPaths != null)
                {
                    ret = settings.globalShakeFilterPaths.contains(path);
                }
            }
            catch (Throwable t) {
                LuckyDogLogger.error("GlobalShakeDetectorManager", t.getLocalizedMessage());
            }
        }
        
        return ret;
    }
    
    /**
     * 尝试开启全局的摇一摇监听
     */
    public void start()
    {
        // started is set before the checks below, so a start() that returns on debug mode or the
        // server switch is not retried by later calls.
        if (started) {
            return;
        }
        started = true;
        
        if (SdkConfigManager.getInstance().isDebugModeOn())
        {
            LuckyDogLogger.debug("GlobalShakeDetectorManager", "tryStartGlobalDetector() 宿主设置禁用了，返回");
            return;
        }
        
        // disableGlobalShake equal to 1 turns the feature off; any other value continues.
        if (ServerSettingsHelper.getShakeModelOrDefault() != null && ServerSettingsHelper.getShakeModelOrDefault().disableGlobalShake == 1)
        {
            LuckyDogLogger.debug("GlobalShakeDetectorManager", "tryStartGlobalDetector() 开关关闭，return");
            return;
        }
        
        // The server interval replaces the default only when positive; 0 or a negative value keeps
        // 60,000 ms.
        if (ServerSettingsHelper.getShakeModelOrDefault() != null && ServerSettingsHelper.getShakeModelOrDefault().globalDetectorIntervalMs > 0)
        {
            minIntervalMs = ServerSettingsHelper.getShakeModelOrDefault().globalDetectorIntervalMs;
        }
        
        // Lifecycle registration lets background and foreground transitions remove and re-add the
        // "global" listener.
        LifecycleUtils.addAppListener(this);
        // Type 0 gets no built-in config from ShakeDetectorFactory, so unless the server lists
        // type 0 the detector keeps its own threshold and sampling.
        ShakeManager.getInstance().addShakeListener2("global", 0, this);
        LuckyDogLogger.debug("GlobalShakeDetectorManager", "tryStartGlobalDetector() 开启全局监听摇一摇");
    }
    
    @Override
    public void onActivityStopped(Activity activity)
    {
        super.onActivityStopped(activity);
        // Stopping one activity while another is still visible keeps the listener; only leaving
        // the foreground removes the "global" detector through ShakeManager.
        if (LifecycleUtils.isInForeground()) {
            return;
        }
        LuckyDogLogger.debug("GlobalShakeDetectorManager", "onEnterBackground() on call");
        SdkConfigManager.getInstance().runAfterInit(new Runnable() {
            @Override
            public void run()
            {
                ShakeManager.getInstance().removeShakeListener("global");
            }
        });
    }
    
    /**
     * Runs on every activity start, not only on return to foreground; addShakeListener2 replaces
     * an existing "global" detector, so repeated calls leave one.
     */
    @Override
    public void onActivityStarted(Activity activity)
    {
        super.onActivityStarted(activity);
        LuckyDogLogger.debug("GlobalShakeDetectorManager", "onEnterForeground() on call");
        SdkConfigManager.getInstance().runAfterInit(new Runnable() {
            @Override
            public void run()
            {
                ShakeManager.getInstance().addShakeListener2("global", 0, GlobalShakeManager.this);
            }
        });
    }
    
    /**
     * Does nothing unless the response has data.letter_data. That object is wrapped as {"data":
     * letter_data, "msg_id": 1, "msg_type": 1}, encoded with the platform default charset and
     * shown with the device id and channel from SdkConfigManager; exceptions are logged and
     * swallowed.
     */
    public void extractData2(JSONObject rspObject)
    {
        try {
            JSONObject dataObject = rspObject.optJSONObject("data");
            if (dataObject != null) {
                JSONObject letterData = dataObject.optJSONObject("letter_data");
                if (letterData != null) {
                    // 满足展现条件
                    
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("data", letterData);
                    jsonData.put("msg_id", 1);
                    jsonData.put("msg_type", 1);
                    
                    PopupData popupData = new PopupData();
                    popupData.data = jsonData.toString().getBytes();
                    
                    popupData.deviceId = SdkConfigManager.getInstance().getDeviceId();
                    popupData.channel = SdkConfigManager.getInstance().getChannel();
                    
                    LuckyDogLogger.debug("GlobalShakeDetectorManager", "extractData() 尝试展示伪站内信");
                    LuckyDogWindowHelper.onShowData(popupData);
                }
            }
        }
        catch (Throwable t)
        {
            LuckyDogLogger.error("GlobalShakeDetectorManager", t.getLocalizedMessage());
        }
        
    }
}
