/*
 * Entry point of the SDK: it receives the host's calls, holds back work until init finishes, and
 * sends work on to the managers for tokens, settings, windows, timers, tabs, shake and network.
 * initWithCallBack either runs innerInit at once or, when no settings exist yet, leaves it as a
 * one-shot callback that updateSettings fires. innerInit wires up the managers, starts settings
 * loading once a device id exists, sets mSdkInit, then replays calls that arrived too early
 * through handlePending. Most public methods pass through checkSDKInitOrEnable. Depending on the
 * method, an early call is then dropped, reported or stored in SdkDelegate for replay.
 */
package com.bytedance.ug.sdk.luckydog.base.keep;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ug.sdk.bridge.api.BridgeService;
import com.bytedance.ug.sdk.g.service.ServiceManager;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogSdk;
import com.bytedance.ug.sdk.luckydog.api.callback.CallbackRegistry;
import com.bytedance.ug.sdk.luckydog.api.callback.DelayListener;
import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.api.callback.ResourceHandler;
import com.bytedance.ug.sdk.luckydog.api.callback.SdkStateListener;
import com.bytedance.ug.sdk.luckydog.api.config.LuckyDogConfig;
import com.bytedance.ug.sdk.luckydog.api.impl.SdkDelegate;
import com.bytedance.ug.sdk.luckydog.api.popup.PopupData;
import com.bytedance.ug.sdk.luckydog.api.version.ApiVersion;
import com.bytedance.ug.sdk.luckydog.base.LuckyDogServiceImpl;
import com.bytedance.ug.sdk.luckydog.base.callback.EventBus;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.device.DeviceDialogManager;
import com.bytedance.ug.sdk.luckydog.base.device.LuckyDogDeviceManager;
import com.bytedance.ug.sdk.luckydog.base.event.CommonParamsFirstSuccessEvent;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogReporter;
import com.bytedance.ug.sdk.luckydog.base.log2.RouteInterceptorRegistrar;
import com.bytedance.ug.sdk.luckydog.base.log2.SdkInfoUtils;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkManager2;
import com.bytedance.ug.sdk.luckydog.base.network.RetrofitManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ColdStartRetryManager;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSdkConfig;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSettingsManager;
import com.bytedance.ug.sdk.luckydog.base.settings.SdkStateManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.settings.SettingsUpdateListener;
import com.bytedance.ug.sdk.luckydog.base.settings.TimeTableModel;
import com.bytedance.ug.sdk.luckydog.base.shake.GlobalShakeManager;
import com.bytedance.ug.sdk.luckydog.base.shake.ShakeManager;
import com.bytedance.ug.sdk.luckydog.base.tab.TabStatusManager;
import com.bytedance.ug.sdk.luckydog.base.tab.TabViewManager;
import com.bytedance.ug.sdk.luckydog.base.timer.LuckyDogTaskManager;
import com.bytedance.ug.sdk.luckydog.base.webview.BridgeRegistry;
import com.bytedance.ug.sdk.luckydog.base.window.LuckyDogWindowHelper;
import com.bytedance.ug.sdk.luckydog.cache.CacheListener;
import com.bytedance.ug.sdk.luckydog.tokenunion.TokenUnionFacade;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionCallback;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionInitializer;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the host-facing API, this class registers itself with TokenUnionFacade during innerInit,
 * so token and common-param events come back through the TokenUnionCallback methods below.
 */
public class LuckyDogSDKImpl implements LuckyDogSdk, TokenUnionCallback {
    /**
     * Set to true only at the end of a successful innerInit and never reset here; together with
     * SdkStateManager.isInitialized() it forms the gate that every guarded method checks.
     */
    public volatile AtomicBoolean mSdkInit = new AtomicBoolean(false);
    /**
     * Becomes true on the first updateSettings call and stays true; initWithCallBack reads it to
     * decide whether SDK settings have already been delivered.
     */
    public AtomicBoolean mSdkUpdatedSettings = new AtomicBoolean(false);

    /**
     * Makes onDeviceIdUpdateInner run its settings kick-off once: the first call with a non-empty
     * id sets it, and every later call returns early.
     */
    public volatile AtomicBoolean mIsInitDidData = new AtomicBoolean(false);
    /**
     * One-shot hook set by initWithCallBack when no settings are available; updateSettings calls
     * it once and then clears it.
     */
    public IAppSettingsUpdateCallback mAppSettingsUpdateCallback;

    /**
     * Callback used to continue initialization once settings arrive through updateSettings.
     */
    public interface IAppSettingsUpdateCallback {
        void onAppSettingsUpdate();
    }

    public void register(Application application) {

    }


    public void showLowUpdateDialog() {
        LuckyDogWindowHelper.showLowUpdateDialog();

    }

    public int getSDKVersionCode() {
        return SdkInfoUtils.getSdkVersionCode();
    }

    public String getSDKVersionName() {
        return SdkInfoUtils.getSdkVersion();
    }

    @Override
    public boolean isSDKInited() {
        return mSdkInit.get();
    }

    public Map<String, String> getAccountAllData() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "getAccountAllData is called;");
        return TokenUnionFacade.getCommonParams();
    }

    @Override
    public void onCommonPramsFirstSuccess() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onCommonPramsFirstSuccess() on call");
        EventBus.post(new CommonParamsFirstSuccessEvent());
    }

    @Override
    public void onUpdateCommonPrams() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onAccountRefreshFinish() on call");
        LuckyDogSettingsManager
                .updateActivitySettings(0);
    }

    /**
     * Despite its name, this stops token union through the facade; it has no init check, so it
     * runs even before the SDK is initialized.
     */
    public void syncTokenToClipboard() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "syncTokenToClipboard is called;");
        TokenUnionFacade.stopTokenUnion();
    }

    /**
     * Returns null rather than an empty map when the SDK is not initialized, so callers must
     * handle null.
     */
    public Map<String, String> getSDKCommonParams() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "getSDKCommonParams is called");

        if (!checkSDKInitOrEnable(true)) {
            return null;
        }
        return NetworkManager2.getInstance().getCommonParams();
    }

    /**
     * Returns 0 when the SDK is not initialized; otherwise returns the TimeManager timestamp,
     * which callers treat as server time.
     */
    public long getServerTime() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "getServerTime is called");
        if (!checkSDKInitOrEnable(true)) {
            return 0L;
        }
        return TimeManager.getInstance().getCurrentTimeStamp();
    }

    public List<Class<? extends BridgeMethod>> getXBridge() {
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "getXBridge()", 1, "");
        return BridgeRegistry.INSTANCE.getModuleClasses();
    }

    /**
     * Restarts token union after an account binding change, but only once the SDK is initialized;
     * earlier calls are reported and dropped, not queued.
     */
    public void onAccountBindUpdate() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onAccountBindUpdate is called");
        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        TokenUnionFacade.startTokenUnion();
    }

    /**
     * The call is dropped if the SDK is uninitialized, and it also does nothing while
     * checkForbidden returns false (teen mode).
     */
    public void tryShowNotification() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "tryShowNotification is called");
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "tryShowNotification()", 1, "");
        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        if (checkForbidden()) {
            LuckyDogWindowHelper.tryShowNotification();
        }
    }

    /**
     * Privacy consent can arrive before init. In that case the paused flag is set, and
     * handlePending later clears it and calls this method again.
     */
    @Override
    public void onPrivacyOk() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onPrivacyOk() is called");
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "onPrivacyOk()", 1, "");
        // false suppresses the init-failure report, because this early call is expected and gets
        // replayed.
        if (!checkSDKInitOrEnable(false)) {
            SdkDelegate.getInstance().paused = true;
            return;
        }
        if (checkForbidden()) {
            LuckyDogTaskManager.onPrivacyOk();
        }
    }

    /**
     * Uses the same init condition as checkSDKInitOrEnable but never reports; before init it only
     * logs.
     */
    public void removeAllTabStatusObserver() {
        if (this.mSdkInit.get() && SdkStateManager.getInstance().isInitialized()) {
            TabStatusManager.getInstance().removeAllObservers();
        } else {
            LuckyDogLogger
                    .debug("LuckyDogSDKImpl", "removeAllTabStatusObserver is called, but sdk hadn't init");
        }
    }

    /**
     * Returns false, and blocks the caller, only when teen mode is active. Stack frame 1 is the
     * calling method, so for a call from tryShowDialog the report names "tryShowDialog". The
     * report is sent only with auto-init enabled and a context available.
     */
    private boolean checkForbidden() {
        if (SdkConfigManager.getInstance().isTeenModeActive()) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "checkForbidden() is false");
            if (SdkDelegate.getInstance().autoInitEnabled && SdkConfigManager.getInstance()
                    .getContext() != null) {
                LuckyDogReporter
                        .reportLogDefault("LuckyDogSDKImpl", "checkForbidden()", -1,
                                new Throwable().getStackTrace()[1].getMethodName() + "被调用，但命中反作弊或青少年模式");
            }
            return false;
        }
        return true;
    }

    /**
     * Replays calls that were stored in SdkDelegate while the SDK was not yet initialized. It runs
     * from innerInit after mSdkInit is set, so each replayed call passes the init gate instead of
     * being stored again.
     */
    private void handlePending() {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "handlePending() called");
        // A stored startTimer request is replayed with the delegate's id, and then the debug
        // config is reset so it is not replayed twice.
        if (SdkDelegate.getInstance().debugMode) {
            startTimer(SdkDelegate.getInstance().deviceId);
            SdkDelegate.getInstance().setDebugConfig(false, null);
        }
        // A positive appVersion marks a stored setConsumeDuration call. The stored values are
        // reset to null and 0 afterwards, so the replay happens once.
        int version = SdkDelegate.getInstance().appVersion;
        if (version > 0) {
            setConsumeDuration(SdkDelegate.getInstance().deviceId, version);
            SdkDelegate.getInstance().setDeviceInfo(null, 0);
        }
        // A schema stored by openSchema before init is opened with the SDK context, then cleared
        // to "" so TextUtils.isEmpty skips it next time.
        String schema = SdkDelegate.getInstance().pendingSchema;
        if (!TextUtils.isEmpty(schema)) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "handlePending() openSchema()");
            openSchema(SdkConfigManager.getInstance().getContext(), schema);
            SdkDelegate.getInstance().pendingSchema = "";
        }
        // paused is cleared before onPrivacyOk is called. Otherwise onPrivacyOk could see the flag
        // again, and this line keeps the replay to a single call.
        if (SdkDelegate.getInstance().paused) {
            SdkDelegate.getInstance().paused = false;
            onPrivacyOk();
        }
        // An observer saved by addTabStatusObserver before init is added now and then cleared;
        // only the last one saved before init is kept.
        ResourceHandler pendingTabObserver = SdkDelegate.getInstance().resourceHandler;
        if (pendingTabObserver != null) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "handlePending() 添加pendingTabObserver");
            addTabStatusObserver(pendingTabObserver);
            SdkDelegate.getInstance().resourceHandler = null;
        }

        // The stored state listener is registered through handleTokenListener; this field is not
        // cleared here.
        SdkStateListener pendingTokenListener = SdkDelegate.getInstance().stateListener;
        if (pendingTokenListener != null) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "handlePending() 添加pendingTokenListener");
            handleTokenListener(pendingTokenListener);
        }

        // The started flag triggers the low-update dialog once; the flag is reset before the
        // dialog is shown.
        if (SdkDelegate.getInstance().started) {
            SdkDelegate.getInstance().started = false;
            showLowUpdateDialog();
        }
    }

    public void sendEvent(Object event) {
        EventBus.post(event);
    }

    public void addTokenInitListener(SdkStateListener listener) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "addTokenInitListener is called;");
        handleTokenListener(listener);
    }

    public String getActHash(String actId) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "getActHash is called;");
        return TokenUnionFacade.getValueByKey(actId);
    }

    public boolean checkNeedInterceptUrl(String url) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "checkNeedInterceptUrl is called; url = " + url);
        return TokenUnionFacade.checkKeyValid(url);
    }

    /**
     * A null listener returns at once. Otherwise a new anonymous callback is registered with
     * TokenUnionFacade on every call, so calling it twice with the same listener registers two
     * callbacks.
     */
    private void handleTokenListener(SdkStateListener listener) {
        LuckyDogLogger.debug("LuckyDogSDKImpl",
                "handleTokenListener is called; listener == null? " + (listener == null));
        if (listener == null) {
            return;
        }
        // The callbacks in this anonymous class only log on each token-union event; they capture
        // the effectively final listener only to test it for null.
        TokenUnionFacade.registerCallback(new TokenUnionCallback() {
            @Override
            public void onCommonPramsFirstSuccess() {
                LuckyDogLogger
                        .debug("LuckyDogSDKImpl", "handleTokenListener onCommonPramsFirstSuccess() 回调");
                if (listener != null) {
                    LuckyDogLogger
                            .debug("LuckyDogSDKImpl", "handleTokenListener onCommonPramsFirstSuccess() 执行回调给宿主");
                }
            }

            @Override
            public void onUpdateCommonPrams() {
                LuckyDogLogger.debug("LuckyDogSDKImpl", "handleTokenListener onUpdateCommonPrams()");
                if (listener != null) {
                    LuckyDogLogger
                            .debug("LuckyDogSDKImpl", "handleTokenListener onUpdateCommonPrams() 执行回调给宿组");
                }
            }

            @Override
            public void onTokenSuccess(boolean isFirst) {
                LuckyDogLogger.debug("LuckyDogSDKImpl",
                        "handleTokenListener onTokenSuccess() isFirst = " + isFirst);
                if (listener != null) {
                    LuckyDogLogger.debug("LuckyDogSDKImpl",
                            "handleTokenListener onTokenSuccess() 执行回调 isFirst = "
                                    + isFirst);
                }
            }

            @Override
            public void onSettingsStatusCallback(boolean isEnable, JSONObject extra) {
                LuckyDogLogger.debug("LuckyDogSDKImpl",
                        "handleTokenListener onSettingsStatusCallback() isEnable = "
                                + isEnable);
                if (listener != null) {
                    LuckyDogLogger.debug("LuckyDogSDKImpl",
                            "handleTokenListener onSettingsStatusCallback() 执行回调给宿组");
                }
            }
        });
    }

    /**
     * When the SDK is not initialized, the URL comes back unchanged instead of null, so callers
     * can always use the result.
     */
    public String addCommonParams(String url) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "addCommonParams is called, url is " + url);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "addCommonParams()", 1, "");
        if (!checkSDKInitOrEnable(true)) {
            return url;
        }
        return NetworkManager2.getInstance().appendCommonParams(url);
    }

    /**
     * Before init, the observer is saved as the single pending observer. A second early call
     * replaces the first, and handlePending adds only the saved one.
     */
    public void addTabStatusObserver(ResourceHandler observer) {
        if (this.mSdkInit.get() && SdkStateManager.getInstance().isInitialized()) {
            TabStatusManager.getInstance().addObserver(observer);
        } else {
            LuckyDogLogger.debug("LuckyDogSDKImpl",
                    "addTabStatusObserver is called, but sdk hadn't init, 设置pendingObserver");

            SdkDelegate.getInstance().resourceHandler = observer;

        }
    }

    /**
     * Returns "" in three cases: the SDK is uninitialized, no time-table model exists for the id,
     * or Gson serialization throws. Otherwise it returns the model as JSON.
     */
    public String getTimeTable(String activityId) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "getTimeTable is called, activityId is " + activityId);
        if (!checkSDKInitOrEnable(true)) {
            return "";
        }
        String timeTableStr = "";
        TimeTableModel timeTableModel = ServerSettingsHelper.getTimeTableModel(activityId);
        if (timeTableModel != null) {
            try {
                timeTableStr = new Gson().toJson(timeTableModel);
            } catch (Throwable t) {
                LuckyDogLogger.info("LuckyDogSDKImpl", t.getMessage());
            }

        }
        return timeTableStr;
    }

    /**
     * Login state turns token handling on or off through the facade; the call is dropped before
     * init.
     */
    @Override
    public void onAccountRefresh(boolean isLogin) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onAccountRefresh is called, isLogin is " + isLogin);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "onAccountRefresh()", 1, "");
        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        TokenUnionFacade.setTokenEnabled(isLogin);
    }

    /**
     * Device id updates from the host are dropped before init. After init they go to
     * onDeviceIdUpdateInner, which acts only on the first non-empty id.
     */
    @Override
    public void onDeviceIdUpdate(String did) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onDeviceIdUpdate is called, did = " + did);
        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        onDeviceIdUpdateInner(did);
    }

    /**
     * Popup data is shown only after init and while teen mode is inactive; otherwise the data is
     * discarded.
     */
    public void onSyncDataUpdate(PopupData data) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onSyncDataUpdate() is called, data is " + data);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "onSyncDataUpdate()", 1, "");
        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        if (checkForbidden()) {
            LuckyDogWindowHelper.onShowData(data);
        }
    }

    /**
     * Only refreshes activity settings after init; the isOnTeenMode value itself is only logged,
     * and SdkConfigManager is what checkForbidden reads.
     */
    public void onTeenModeRefresh(boolean isOnTeenMode) {
        LuckyDogLogger
                .debug("LuckyDogSDKImpl", "onTeenModeRefresh is called, isTeenMode is " + isOnTeenMode);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "onTeenModeRefresh()", 1, "");

        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        LuckyDogSettingsManager
                .updateActivitySettings(0);
    }

    /**
     * Token success reports app activation and then starts the global shake manager; there is no
     * init check here, since the facade calls back only after innerInit has registered this
     * object.
     */
    @Override
    public void onTokenSuccess(boolean isFirst) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "onTokenSuccess() on call; isFirst = " + isFirst);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "onTokenSuccess()", 1, "");
        LuckyDogTaskManager.reportAppActivate();
        GlobalShakeManager.getInstance().start();
    }

    @Override
    public void onSettingsStatusCallback(boolean isEnable, JSONObject extra) {
        LuckyDogLogger.debug("LuckyDogSDKImpl",
                "onSettingsStatusCallback() on call isEnable = " + isEnable + ", extra = "
                        + extra);
    }

    /**
     * Extra common params are stored in NetworkManager2 only after init; earlier maps are reported
     * and lost.
     */
    @Override
    public void putCommonParams(Map<String, String> fieldMap) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "putCommonParams is called, fieldMap is " + fieldMap);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "putCommonParams()", 1, "");
        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        NetworkManager2.getInstance().putCommonParams(fieldMap);

    }

    /**
     * Replaces the single TimeManager listener; before init the listener is dropped, not queued.
     */
    public void registerServerTimeListener(DelayListener listener) {
        if (this.mSdkInit.get() && SdkStateManager.getInstance().isInitialized()) {
            TimeManager.getInstance().listener = listener;
        } else {
            LuckyDogLogger.debug("LuckyDogSDKImpl",
                    "registerServerTimeListener is called, but sdk hadn't init");
        }
    }

    /**
     * Before init this only logs, because ShakeManager can hold no listeners yet.
     */
    public void removeShakeListener(String sceneId) {
        if (this.mSdkInit.get() && SdkStateManager.getInstance().isInitialized()) {
            ShakeManager.getInstance().removeShakeListener(sceneId);
        } else {
            LuckyDogLogger
                    .debug("LuckyDogSDKImpl", "removeShakeListener is called, but sdk hadn't init");
        }
    }

    /**
     * Before init the scene id is stored as debug config with the flag on, so handlePending can
     * start the timer once init completes.
     */
    public void startTimer(String sceneId) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "startTimer is called, sceneId = " + sceneId);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "startTimer()", 1, "");
        if (!checkSDKInitOrEnable(false)) {
            SdkDelegate.getInstance().setDebugConfig(true, sceneId);
            return;
        }
        if (checkForbidden()) {
            LuckyDogTaskManager.startTimer(sceneId);
        }
    }

    /**
     * Clears the stored debug config first, so a startTimer stored earlier is not replayed by
     * handlePending.
     */
    public void stopTimer(String sceneId) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "stopTimer is called, sceneId = " + sceneId);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "stopTimer()", 1, "");
        SdkDelegate.getInstance().setDebugConfig(false, sceneId);
        if (!checkSDKInitOrEnable(false)) {
            SdkDelegate.getInstance().setDebugConfig(false, sceneId);
            return;
        }
        LuckyDogTaskManager.stopTimer(sceneId);
    }

    /**
     * The flag only travels through to LuckyDogWindowHelper; the dialog is attempted only after
     * init and outside teen mode.
     */
    public void tryShowDialog(boolean trySendImpression) {
        LuckyDogLogger
                .debug("LuckyDogSDKImpl", "tryShowDialog is called, isDelayShow is " + trySendImpression);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "tryShowDialog()", 1, "");
        if (!checkSDKInitOrEnable(true)) {
            return;
        }
        if (checkForbidden()) {
            LuckyDogWindowHelper.tryShowDialog(trySendImpression);
        }
    }

    /**
     * May be called before init: it records that settings arrived and stores them, and then, if
     * initWithCallBack deferred, it runs the deferred innerInit once. Token union receives the
     * same config last.
     */
    @Override
    public void updateSettings(JSONObject config) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "updateSettings is called");
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "updateSettings()", 1, "");
        // compareAndSet keeps this a one-way switch from false to true.
        mSdkUpdatedSettings.compareAndSet(false, true);
        LuckyDogSdkConfig.updateSdkConfig(config);
        // The callback is cleared after its one call, so later settings updates do not start
        // innerInit again.
        if (mAppSettingsUpdateCallback != null) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "updateSettings, callback.onUpdate is called");
            mAppSettingsUpdateCallback.onAppSettingsUpdate();
            mAppSettingsUpdateCallback = null;
        }
        TokenUnionFacade.updateCommonData(config);
    }

    /**
     * Returns true only when both mSdkInit and the state manager say initialized. Otherwise it
     * logs and, if isNeedReport is true, auto-init is enabled and a context exists, it reports
     * which method called too early, using stack frame 1.
     */
    private boolean checkSDKInitOrEnable(boolean isNeedReport) {
        if (this.mSdkInit.get() && SdkStateManager.getInstance().isInitialized()) {
            return true;
        }
        LuckyDogLogger
                .debug("LuckyDogSDKImpl", "checkSDKInitOrEnable(), mSdkInit or mSdkEnable is false!");
        // Methods that store their call for replay pass false, so that expected early calls are
        // not reported as failures.
        if (isNeedReport && SdkDelegate.getInstance().autoInitEnabled && SdkConfigManager
                .getInstance().getContext() != null) {
            LuckyDogReporter
                    .reportLogDefault("LuckyDogSDKImpl", "checkSDKInitOrEnable()", -1,
                            "LuckyDog没初始化或开关关闭时，调用了" + new Throwable().getStackTrace()[1].getMethodName());
        }

        return false;
    }

    @Override
    public boolean isLuckyDogSchema(String url) {
        try {
            LuckyDogLogger
                    .debug("LuckyDogSDKImpl",
                            "isLuckyDogSchema(), aid = " + SdkConfigManager.getInstance().getAppId()
                                    + ", schema = " + url);
            return "luckydog".equals(Uri.parse(url).getHost());
        } catch (Throwable t) {
            LuckyDogLogger.error("LuckyDogSDKImpl", t.getMessage());
        }
        return false;
    }

    /**
     * Earlier calls whose SDK settings never arrived leave only a deferred innerInit; the mSdkInit
     * check below does not block those calls.
     */
    @Override
    public void initWithCallBack(Application application, LuckyDogConfig config,
                                 CallbackRegistry iSDKInitCallback) {
        LuckyDogLogger.debug("LuckyDogSDKImpl", "initWithCallBack called");

        // The logger level is changed only when the config asks for auto-init.
        if (config != null && config.autoInit) {
            LuckyDogLogger.setLevel(2);
        }
        LuckyDogLogger.debug("LuckyDogSDKImpl", "initWithCallBack called, TokenUnionApi.setPluginReady()");
        TokenUnionInitializer.enableInterceptor();

        LuckyDogLogger.debug("LuckyDogSDKImpl",
                "init() called with: application = [" + application + "], config = ["
                        + config + "]");


        // A second call after a successful init stops here; interceptor enabling and log-level
        // setup above still run each time.
        if (this.mSdkInit.get()) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "SDK已经初始化过了，此次初始化操作忽略，return");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Both flags are read before the default block runs, so the log line shows the state on
        // entry.
        boolean noCacheStatus = !LuckyDogSdkConfig.hasCache();
        boolean noSdkSettings = !mSdkUpdatedSettings.get();
        stringBuilder.append(" noCacheStatus=").append(noCacheStatus)
                .append(" noSdkSettings=").append(noSdkSettings);

        // 既无缓存也未下发配置时，使用默认配置开启 SDK
        if (noCacheStatus && noSdkSettings) {
            // Builds default settings under the root key "sdk_key_LuckyDog": the SDK enabled,
            // tracker params on, and an account section with valid/invalid keys, package lists,
            // activity ids and intercepted path prefixes. Passing them to updateSettings sets
            // mSdkUpdatedSettings, so the check below then goes straight to innerInit.
            try {
                JSONObject sdkKeyObj = new JSONObject();
                sdkKeyObj.put("luckydog_sdk_enable", true);
                sdkKeyObj.put("luckyunion_account_sdk",
                        new JSONObject("{\"passport_data\":{\"valid_key\":\"luckydog_v1\",\"invalid_keys\":[],\"enable_refresh_act_id\":true,\"dataunion_strategies\":[\"union_file\"],\"enable_apply_token\":true,\"league_packages\":[\"com.ss.android.ugc.aweme.lite\",\"com.ss.android.article.news\",\"com.ss.android.article.lite\",\"com.dragon.read\",\"com.xs.fm\",\"com.ss.android.ugc.live\",\"com.ss.android.ugc.aweme\",\"com.ss.android.article.video\"],\"activity_id_list\":[\"3311280\",\"332121520\"]},\"intercept_regulation\":{\"block_path_prefix_list\":[],\"path_prefix_list\":[\"/aweme/ughun/\",\"/aweme/ug/flower/\",\"/aweme/ug/task/\",\"/luckycat/activity/\",\"/tiger/activity/\",\"/aweme/v1/xtab\",\"/service/settings/v3\",\"/tfe/api/request_combine/v1\",\"/aweme/v2/activity/settings\",\"/luckycat/aweme/v1/popup/activity_popup\",\"/luckycat/aweme/v1/activity/conf_settings\",\"/luckycat/xigua/v1/task/entry\",\"/luckycat/xigua/v1/task/page\",\"/luckycat/xigua/v1/withdraw/profit_detail_page\",\"/vapp/activity/entrance/v1\"]}}"));
                sdkKeyObj.put("luckydog_tracker_params", true);

                JSONObject root = new JSONObject();
                try {
                    root.put("sdk_key_LuckyDog", sdkKeyObj);
                } catch (JSONException e) {
                }

                if (root != null) {
                    stringBuilder.insert(0, "enableSDK by Default.");
                    updateSettings(root);
                }

            } catch (JSONException e) {
            }
        }
        LuckyDogLogger.debug("LuckyDogSDKImpl", stringBuilder.toString());

        // Trace: with no cache and no settings, the default block normally calls updateSettings,
        // the flag becomes true, and this branch is skipped. It is entered only if settings are
        // still missing, and then init waits for updateSettings to fire the saved callback.
        if (!this.mSdkUpdatedSettings.get() && !LuckyDogSdkConfig.hasCache()) {
            LuckyDogLogger.debug("LuckyDogSDKImpl",
                    "sdkUpdatedSettings.get() == false, mAppSettingsUpdateCallback is null? "
                            + (mAppSettingsUpdateCallback == null));
            // Only the first deferring call saves a callback. Later calls keep the first
            // application, config and callback.
            if (mAppSettingsUpdateCallback == null && !mSdkInit.get()) {
                mAppSettingsUpdateCallback = new IAppSettingsUpdateCallback() {
                    @Override
                    public void onAppSettingsUpdate() {
                        innerInit(application, config, iSDKInitCallback);
                    }
                };
            }
            return;
        }
        LuckyDogLogger.debug("LuckyDogSDKImpl",
                "sdkUpdatedSettings.get() == true  or sdk already has cache, inner init directly");
        innerInit(application, config, iSDKInitCallback);
    }

    /**
     * synchronized, and the mSdkInit check inside, make sure the setup body runs at most once,
     * whether a direct call or the callback from updateSettings gets here.
     */
    public synchronized void innerInit(Application application, LuckyDogConfig config,
                                       CallbackRegistry callback) {
        LuckyDogLogger.debug("LuckyDogSDKImpl",
                "innerInit() called with: application = [" + application + "], config = ["
                        + config + "], iActivitySDKInitCallback = [" + callback + "]");

        // The state manager is initialized before its isInitialized result is read; if that result
        // is false, nothing else here runs and mSdkInit stays false.
        SdkStateManager.getInstance().init();

        // SdkConfigManager is set up first, because the steps that follow read its context, device
        // id and app id.
        if (SdkStateManager.getInstance().isInitialized() && !mSdkInit.get()) {
            SdkConfigManager.getInstance().init(application, config);

            BridgeService bridgeService = ServiceManager.getService(BridgeService.class);
            if (bridgeService != null) {
                bridgeService.registerBridges(BridgeRegistry.INSTANCE.getModuleClasses());
            }

            RouteInterceptorRegistrar.init();
            RetrofitManager.registerInterceptors();
            LuckyDogSettingsManager.init(SdkConfigManager.getInstance().getContext());
            LuckyDogSettingsManager
                    .subscribeSettings(new SettingsUpdateListener(), true);
            LuckyDogDeviceManager.getInstance().init(SdkConfigManager.getInstance().getContext());
            // From here on, token-union events reach this object's callback methods such as
            // onTokenSuccess and onUpdateCommonPrams.
            TokenUnionFacade.registerCallback(this);
            TabViewManager.getInstance().init();
            LuckyDogTaskManager.init();

            String deviceId = SdkConfigManager.getInstance().getDeviceId();
            // With no device id yet, ConfigUpdateManager later delivers one to
            // onDeviceIdUpdateInner. Either path ends in the same method, whose flag stops a
            // second run.
            if (TextUtils.isEmpty(deviceId)) {
                // 还没有 did，监听同步 did 后再初始化 Settings
                LuckyDogLogger.debug("LuckyDogSDKImpl", "onConfigUpdate from ConfigUpdateManager");
                ConfigUpdateManager.getInstance().init(new ConfigUpdateManager.ICallback() {
                    @Override
                    public void onConfigUpdate(String deviceId) {
                        onDeviceIdUpdateInner(deviceId);
                    }
                });
            } else {
                // did有了，直接初始化Settings
                LuckyDogLogger.debug("LuckyDogSDKImpl", "onConfigUpdate from self");
                onDeviceIdUpdateInner(deviceId);
            }
            // Runs the host's init callback for this app id asynchronously, before mSdkInit is set
            // to true.
            SdkConfigManager.getInstance().notifyCallbackAsync(
                    SdkConfigManager.getInstance().getAppId(),
                    "luckydog_init");

            LuckyDogLogger.debug("LuckyDogSDKImpl", "SDK init 正常执行完毕");

            // Must come before handlePending: the replayed calls check mSdkInit and would
            // otherwise be stored again instead of run.
            mSdkInit.set(true);

            ServiceManager.setService(CacheListener.class, new LuckyDogServiceImpl());
            handlePending();
            LuckyDogWindowHelper.checkShowFlexibleDialog();
            LuckyDogWindowHelper.checkShowNotification();

            LuckyDogLogger.debug("LuckyDogSDKImpl",
                    "api_version_code is " + ApiVersion.getVersionCode());
            LuckyDogLogger.debug("LuckyDogSDKImpl",
                    "sdk_version_code is " + SdkInfoUtils.getSdkVersionCode());
        }
    }

    /**
     * Passes the schema to the host's opener with no init or forbidden check and returns the
     * host's result.
     */
    public boolean openHostSchema(Context context, String schema) {
        return SdkConfigManager.getInstance().openSchema(context, schema);
    }

    /**
     * Checks are applied in order: not initialized means the schema is stored for replay, teen
     * mode drops it, a host other than "luckydog" goes to the host app, and a luckydog schema
     * without a token is ignored. Only a luckydog schema with a token reaches the account-conflict
     * check and token persistence.
     */
    @Override
    public void openSchema(Context context, String schema) {
        LuckyDogLogger
                .debug("LuckyDogSDKImpl", "openSchema(), aid = " + SdkConfigManager.getInstance().getAppId()
                        + ", schema = " + schema);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "openSchema()", 1, "");
        // Only the most recent early schema is kept, because each early call overwrites
        // pendingSchema.
        if (!checkSDKInitOrEnable(false)) {
            LuckyDogLogger
                    .debug("LuckyDogSDKImpl", "openSchema(), mSdkInit or mSdkEnable is false!");
            SdkDelegate.getInstance().pendingSchema = schema;
            return;
        }

        // The forbidden check runs before any routing, so in teen mode even non-luckydog schemas
        // are not passed to the host.
        if (!checkForbidden()) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "openSchema() called; but is forbidden");
            return;
        }

        // The host opener is given the SDK context here, not the context argument.
        if (!isLuckyDogSchema(schema)) {
            LuckyDogLogger.debug("LuckyDogSDKImpl", "openSchema() called; but host is not luckydog");
            SdkConfigManager.getInstance().openSchema(
                    SdkConfigManager.getInstance().getContext(), schema);
            return;
        }

        // LuckyDogTaskManager decides whether the schema carries a token; without one the call
        // ends silently.
        boolean present = LuckyDogTaskManager.isTokenPresent(schema);
        if (!present) {
            return;
        }

        // The account conflict is checked before the token is persisted, and the schema is then
        // reported through the error-event channel.
        DeviceDialogManager.getInstance().checkAccountConflict(schema);
        LuckyDogTaskManager.persistToken(schema);
        LuckyDogReporter.reportErrorEvent("LuckyDogSDKImpl", "openSchema()", schema);
    }

    /**
     * Returns false before init, so the caller can tell the listener was not added; nothing is
     * queued.
     */
    public boolean addShakeListener(String sceneId, int fixShakeInterval,
                                    Refresher refresher) {
        if (this.mSdkInit.get() && SdkStateManager.getInstance().isInitialized()) {
            return ShakeManager.getInstance().addShakeListener2(sceneId, fixShakeInterval, refresher);
        }
        LuckyDogLogger.debug("LuckyDogSDKImpl", "addShakeListener is called, but sdk hadn't init");
        return false;
    }

    /**
     * Before init the scene and duration are stored as device info; handlePending replays them
     * when the stored value is positive, so a zero duration is not replayed.
     */
    public void setConsumeDuration(String sceneId, int duration) {
        LuckyDogLogger.debug("LuckyDogSDKImpl",
                "setConsumeDuration is called, sceneId = " + sceneId + ",durationSec = "
                        + duration);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "setConsumeDuration()", 1, "");
        if (!checkSDKInitOrEnable(false)) {
            SdkDelegate.getInstance().setDeviceInfo(sceneId, duration);
            return;
        }
        if (checkForbidden()) {
            LuckyDogTaskManager.setConsumeDuration(sceneId, duration);
        }
    }

    /**
     * synchronized, together with mIsInitDidData, lets only one caller run the settings kick-off.
     * An empty id leaves the flag unset, so a later non-empty id can still start it.
     */
    public synchronized void onDeviceIdUpdateInner(String did) {
        LuckyDogLogger
                .debug("LuckyDogSDKImpl", "onDeviceIdUpdateInner() called with: did = [" + did + "]");
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "onDeviceIdUpdateInner()", 1, "");
        if (mIsInitDidData.get()) {
            LuckyDogLogger.debug("LuckyDogSDKImpl",
                    "onDeviceIdUpdateInner() called, misInitDidData is true, return");
            return;
        }
        // The flag is set only after this check, so an early call with "" does not block a later
        // call that brings a real id.
        if (TextUtils.isEmpty(did)) {
            LuckyDogLogger
                    .debug("LuckyDogSDKImpl", "onDeviceIdUpdateInner() called, did is empty, return");
            return;
        }
        // The cold-start retry is registered next, then activity settings are updated. The
        // argument depends on whether a settings request has already been made.
        mIsInitDidData.set(true);
        ColdStartRetryManager.getInstance().register();
        if (LuckyDogSdkConfig.isSettingRequested()) {
            LuckyDogSettingsManager
                    .updateActivitySettings(3);
        } else {
            LuckyDogSettingsManager
                    .updateActivitySettings(1);
        }
    }

    /**
     * Same as initWithCallBack without a host init callback.
     */
    public void init(Application application, LuckyDogConfig config) {
        initWithCallBack(application, config, null);
    }

    /**
     * Registers the SDK's bridges on the given WebView, tied to the given lifecycle; there is no
     * init check, so it can run before init.
     */
    public void registerBridgeV3(WebView webView, Lifecycle owner) {
        BridgeRegistry.INSTANCE.registerBridges(webView, owner);
        LuckyDogReporter.reportLog("LuckyDogSDKImpl", "registerBridgeV3()", 1, "");
    }
}
