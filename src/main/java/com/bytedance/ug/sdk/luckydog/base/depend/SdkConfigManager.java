/*
 * Process-wide singleton that holds providers supplied by the host app, copied from a config in
 * init. Most methods forward to one provider and return a fallback (null, "", 0 or false) when
 * that provider is absent, so calls made before init, or after init with a null config, get
 * defaults. getContext and getApplication fall back to SdkDelegate's application when init has not
 * stored one. Events go out through the host logger: sendEvent adds SDK version and teen-mode
 * fields, and monitorEvent flattens a monitor record. notifyCallbackAsync goes through the host's
 * task poster. addCommonParams2 fills in device_id and aid query parameters on URLs.
 */
package com.bytedance.ug.sdk.luckydog.base.depend;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.luckydog.api.model.ErrorCallback;
import com.bytedance.ug.sdk.luckydog.api.model.SettingsProvider;
import com.bytedance.ug.sdk.luckydog.api.callback.ExtraMarker;
import com.bytedance.ug.sdk.luckydog.api.config.LuckyDogConfig;
import com.bytedance.ug.sdk.luckydog.api.impl.SdkDelegate;
import com.bytedance.ug.sdk.luckydog.api.service.ActivityEventReporter;
import com.bytedance.ug.sdk.luckydog.api.service.DeviceInfoProvider;
import com.bytedance.ug.sdk.luckydog.api.service.ExtraTag;
import com.bytedance.ug.sdk.luckydog.api.service.HostEnvironment;
import com.bytedance.ug.sdk.luckydog.api.service.Logger2;
import com.bytedance.ug.sdk.luckydog.api.service.PairProvider;
import com.bytedance.ug.sdk.luckydog.api.service.StringResolver;
import com.bytedance.ug.sdk.luckydog.api.service.Storage;
import com.bytedance.ug.sdk.luckydog.api.service.WordMatcher;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogReporter;
import com.bytedance.ug.sdk.luckydog.base.log2.ParamUtils;
import com.bytedance.ug.sdk.luckydog.base.log2.SdkInfoUtils;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class SdkConfigManager {

    public Context context;
    /**
     * Marked volatile so a value written in init is visible to other threads calling
     * getApplication.
     */
    public volatile Application application;
    public HostEnvironment coreProvider;
    public StringResolver paramsAppender;
    public boolean debugMode;
    public boolean testMode;
    public LuckyDogConfig config;

    public WordMatcher urlFilter;
    public boolean sandboxMode;
    public ExtraTag listener;
    public SettingsProvider settingsFlags;
    public Storage setProvider;
    public PairProvider appInfoProvider;
    public DeviceInfoProvider channelInfo;
    public Logger2 eventCallback;
    public ActivityEventReporter activityNameProvider;

    /**
     * Private, so the only instance is the one in InstanceHolder, created when that holder class
     * is first initialized.
     */
    private SdkConfigManager() {
    }

    public static SdkConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * application must be non-null because getApplicationContext is called on it. With a null
     * config only application, context and config change, and any previously set providers stay as
     * they were.
     */
    public void init(Application application, LuckyDogConfig config) {
        this.application = application;
        this.context = application.getApplicationContext();
        this.config = config;

        if (this.config != null) {
            this.appInfoProvider = config.pairProvider;
            this.channelInfo = config.deviceInfo;
            this.coreProvider = config.hostEnv;
            this.urlFilter = config.wordMatcher;
            this.listener = config.tracker;
            this.eventCallback = config.logger;

            this.paramsAppender = config.stringResolver;
            this.setProvider = config.storage;
            this.activityNameProvider = config.activityReporter;

            // The three flags take their values from differently named config fields: debugMode
            // from autoInit, testMode from logEnabled and sandboxMode from settingsReady.
            this.debugMode = config.autoInit;
            this.testMode = config.logEnabled;
            this.sandboxMode = config.settingsReady;

            if (coreProvider != null) {
                // Fetched once here, and isDebugModeOn, isTestModeOn and isSandboxModeOn read from
                // this reference rather than from the flags above.
                settingsFlags = coreProvider.getSettingsProvider();
            }

            // Only when autoInit was true: sets the log level to 3, starts app logging and turns
            // on lifecycle logging.
            if (debugMode) {
                LuckyDogLogger.setLevel(3);
                LuckyDogReporter.initAppLog(application);
                LifecycleUtils.setLogEnabled(debugMode);
            }
        }
    }

    public void runAfterInit(Runnable runnable) {
        // Without a host environment the runnable is dropped silently. When and on which thread it
        // runs is up to the host's postTask.
        if (coreProvider != null) {
            coreProvider.postTask(runnable);
        }
    }

    public Set<String> getPreferenceKeys() {
        if (setProvider != null) {
            return setProvider.keys();
        }
        return null;
    }

    public void resetSettings() {
        Storage storage = setProvider;
    }

    public void releaseSettings() {
        Storage storage = setProvider;
    }

    public boolean openSchema(Context context, String schema) {
        // Asks the host whether the schema can be opened; false without a host environment.
        if (coreProvider != null) {
            return coreProvider.canOpenSchema(context, schema);
        }
        return false;
    }

    public void setCallback(String feature, ExtraMarker marker) {
        Storage storage = setProvider;
    }

    public Pair<String, String> getAppInfoPair(boolean flag) {
        if (appInfoProvider != null) {
            return appInfoProvider.getPair(flag);
        }
        return null;
    }

    public boolean matchesFilter(CharSequence word, CharSequence callback, boolean strict) {
        if (urlFilter != null) {
            return urlFilter.matches(word, callback, strict);
        }
        return false;
    }

    public Context getContext() {
        // Falls back to SdkDelegate's application when init has not stored a context.
        return context == null ? SdkDelegate.getInstance().application : context;
    }

    public Application getApplication() {
        return application == null ? SdkDelegate.getInstance().application : this.application;
    }

    public boolean isTeenModeActive() {
        return isTeenMode();
    }

    public boolean isTeenMode() {
        if (coreProvider != null) {
            // The result is whatever the host reports from isDebugBuild.
            return coreProvider.isDebugBuild();
        }
        return false;
    }

    public String getDeviceId() {
        if (coreProvider != null) {
            // The value comes from the host environment's getChannel; "" when absent.
            return coreProvider.getChannel();
        }
        return "";
    }

    public String getChannel() {
        if (channelInfo != null) {
            // The value comes from the device-info provider's getDeviceId; "" when absent.
            return channelInfo.getDeviceId();
        }
        return "";
    }

    public int getAppId() {
        if (coreProvider != null) {
            // The host's version code is returned as the app id; 0 without a host environment.
            return coreProvider.getVersionCode();
        }
        return 0;
    }

    public List<String> getBlockList() {
        if (urlFilter != null) {
            return urlFilter.getWords();
        }
        return null;
    }

    public boolean isDebugModeOn() {
        // Reads the host settings snapshot, independent of the debugMode field set in init.
        if (settingsFlags != null) {
            return settingsFlags.debugModeOn;
        }
        return false;
    }

    public boolean isTestModeOn() {
        if (settingsFlags != null) {
            return settingsFlags.testModeOn;
        }
        return false;
    }

    public boolean isSandboxModeOn() {
        if (settingsFlags != null) {
            return settingsFlags.sandboxModeOn;
        }
        return false;
    }

    public String getCurrentPage() {
        // The top activity may be null, and it is passed to getPageName as is.
        Activity activity = LifecycleUtils.getTopActivity();
        return getPageName(activity);
    }

    public void registerListener(ErrorCallback callback) {
        if (eventCallback != null) {
            eventCallback.setErrorCallback(callback);
        }
    }

    public void sendEvent(String url, JSONObject params) {
        // Nothing is sent without a host logger.
        if (eventCallback != null) {
            try {
                if (params == null) {
                    // A null params is replaced by a fresh object. A non-null one is changed in
                    // place, so the caller's object gains the keys below.
                    params = new JSONObject();
                }
                // Key names are spelled "verison" and are sent exactly so.
                params.put("luckydog_verison_code", String.valueOf(SdkInfoUtils.getSdkVersionCode()));
                params.put("luckydog_verison_name", SdkInfoUtils.getSdkVersion());
                params.put("is_teen_mode", SdkConfigManager.getInstance().isTeenMode() ? "1" : "0");
            } catch (Throwable e) {
                LuckyDogLogger.error("LuckyDogSDKConfigManager", e.getLocalizedMessage());
            }
            // Logged even if adding a field threw, with whatever keys were added before the
            // failure.
            eventCallback.logEvent(url, params);
        }
    }

    /**
     * Sends a monitor record through the host logger, as an event of its name carrying status,
     * category, metric, duration and extra. Does nothing without a logger.
     */
    public void monitorEvent(com.bytedance.ug.sdk.luckydog.api.monitor.MonitorEvent event) {
        // A null event is ignored as well as a missing logger.
        if (eventCallback == null || event == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("status", event.status);
            params.put("category", event.category);
            params.put("metric", event.metric);
            params.put("duration", event.duration);
            // Any of these fields that are null objects are left out, since put with null removes
            // the key.
            params.put("log_extra", event.logExtra);
        } catch (Throwable e) {
            LuckyDogLogger.error("LuckyDogSDKConfigManager", e.getLocalizedMessage());
        }
        eventCallback.logEvent(event.eventName, params);
    }

    public void logEvent(String event, JSONObject data) {
        ActivityEventReporter reporter = activityNameProvider;
    }

    public void logSpecialEvent(String event, JSONObject data) {
        ActivityEventReporter reporter = activityNameProvider;
    }

    public String getPageName(Activity activity) {
        if (activityNameProvider != null) {
            return activityNameProvider.getPageName(activity);
        }
        return "";
    }

    /**
     * 从宿主获取配置值
     */
    public String getHostValue(String key) {
        if (coreProvider != null) {
            // null, not "", when there is no host environment.
            return coreProvider.getConfigValue(key);
        }
        return null;
    }

    public void logEventWithResult(int status, String event, String description) {
        Logger2 logger = eventCallback;
    }

    public void logErrorEvent(int status, String event, String description, Throwable throwable) {
        Logger2 logger = eventCallback;
    }

    public static class InstanceHolder {
        /**
         * Holds the single instance that getInstance returns.
         */
        public static SdkConfigManager instance = new SdkConfigManager();
    }

    private void notifyCallback(int errCode, String errMsg) {
        if (eventCallback != null) {
            try {
                // Exceptions thrown by the host logger are caught and logged, so they do not reach
                // the caller or the task runner.
                eventCallback.log(errCode, errMsg);
            } catch (Throwable e) {
                LuckyDogLogger.error("LuckyDogSDKConfigManager", e.getLocalizedMessage());
            }
        }
    }

    public void notifyCallbackAsync(int errCode, String errMsg) {
        // Posted through runAfterInit, so nothing happens without a host environment, and the log
        // call runs on whatever thread the host uses.
        SdkConfigManager.getInstance().runAfterInit(() -> SdkConfigManager.this.notifyCallback(errCode, errMsg));
    }

    /**
     * 给 dy_lite 添加 common 参数，url 中已有 version_code 时不再添加；
     * 之后补齐 device_id 和 aid，aid 与当前不一致时替换。
     */
    public String addCommonParams2(String url, boolean isH5) {
        // Null or empty input returns "" rather than null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The host check requires getVersionCode to return exactly 2329.
        if (paramsAppender != null && coreProvider.getVersionCode() == 2329) {
            Uri uri2 = Uri.parse(url);
            Set<String> parameterNames = uri2.getQueryParameterNames();
            // A null name set is treated as "no version_code" and triggers the resolver.
            if (parameterNames == null || !parameterNames.contains("version_code")) {
                LuckyDogLogger.debug("LuckyDogSDKConfigManager", "addCommonParams for dy_lite");
                url = paramsAppender.resolveString(url, isH5);
            }
        }
        try {
            // Parses the URL as it stands after the step above, which may already carry
            // resolver-added parameters.
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            String deviceId = uri.getQueryParameter("device_id");
            if (TextUtils.isEmpty(deviceId)) {
                LuckyDogLogger.debug("LuckyDogSDKConfigManager", "addCommonParams(); deviceId is null;");
                // The value comes from getDeviceId, which is the host's getChannel result or ""
                // without a host environment.
                builder.appendQueryParameter("device_id", getDeviceId());
            }
            String aid = uri.getQueryParameter("aid");
            // Without a host environment this is "0", so aid=0 gets appended.
            String appId = String.valueOf(getAppId());
            if (TextUtils.isEmpty(aid)) {
                LuckyDogLogger.debug("LuckyDogSDKConfigManager", "addCommonParams(); aid is null;");
                builder.appendQueryParameter("aid", appId);
            }
            url = builder.build().toString();
            // The builder can only append, so an existing aid that differs is rewritten
            // afterwards. For example, aid=13 with an app id of 1128 ends as aid=1128 instead of
            // carrying both values.
            if (!TextUtils.isEmpty(aid) && !aid.equals(appId)) {
                url = ParamUtils.replaceQueryParam(url, "aid", appId);
            }
        } catch (Throwable throwable) {
            // On any error the URL is returned as last assigned, which may lack some of the
            // parameters above.
            LuckyDogLogger.error("LuckyDogSDKConfigManager", throwable.getMessage());
        }
        return url;
    }
}
