/*
 * Loads GNSS and index evaluation settings and applies them to the GnssSetting singleton. On the
 * disk IO thread, it first applies the last setting stored in the local database. If fetching at
 * start is allowed, it then requests fresh settings on the network thread, applies them, may
 * schedule a trace route, and replaces the stored row. If fetching is not allowed but trace route
 * is, it fetches on the disk thread only to run the trace route, and nothing is applied or stored.
 * Applied values are also written through IndexEvaluateUtils into preferences.
 */
package com.bytedance.bdlocation.gnss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.evaluate.IndexEvaluateUtils;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.ServerApi;
import com.bytedance.bdlocation.netwok.model.gnss.GnssSettingResp;
import com.bytedance.bdlocation.store.db.LocationRepository;
import com.bytedance.bdlocation.store.db.entity.GnssSettingEntity;
import com.bytedance.bdlocation.store.db.repository.GnssSettingRepository;
import com.bytedance.bdlocation.utils.AppExecutors;
import com.bytedance.bdlocation.utils.LocationHostInfoUtils;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class GnssSettingManager {

    public Context mContext;
    public AppExecutors mAppExecutors;
    public GnssSetting mCurrentSettings;
    public int mTriggerType;

    /**
     * Returns at once, and all loading happens on the disk IO executor.
     */
    public void fetchSettings() {
        mAppExecutors.diskIO().execute(()-> {
            fetchSettingsInternal();
        });
    }

    public GnssSetting getGnssSettings() {
        // Until one setting has been applied, this returns a fresh default GnssSetting rather than
        // the singleton.
        return mCurrentSettings == null ? new GnssSetting() : mCurrentSettings;
    }

    private void fetchSettingsInternal() {
        try {
            Logger.d("GnssSettingManager","fetchSettingsInternal");
            GnssSettingRepository settingStore = LocationRepository.getGnssSettingRepo(mContext);
            GnssSettingEntity lastSetting = settingStore.getLastSetting();
            // The stored copy is applied before any network call, so settings are available even
            // if the request fails.
            if (lastSetting != null) {
                updateCurrentSetting(lastSetting.setting);
            }
            if (BDLocationConfig.isAllowFetchConfigAtStart()) {
                mAppExecutors.networkIO().execute(() -> {
                    try {
                        // Seeds the singleton from preferences saved by an earlier response, so
                        // evaluation limits hold even if this request fails.
                        GnssSetting.getInstance().setIndexEvaluateTotalTimes(IndexEvaluateUtils.getInstance().getIndexEvaluateTotalTimes());
                        GnssSetting.getInstance().setIndexEvaluateInterval(IndexEvaluateUtils.getInstance().getIndexEvaluateInterval());

                        String result = ServerApi.getGnssSettingResult(mTriggerType);
                        JSONObject jsonObject = new JSONObject(result);
                        // The "data" field is stored and applied in its packed form, and it is
                        // unpacked only to parse.
                        String data = jsonObject.getString("data");
                        Logger.d("traceroute","traceroute配置参数" + ServerApi.unpackFingerprint(data));
                        GnssSettingResp settingInfo = Util.sGson.fromJson(ServerApi.unpackFingerprint(data), GnssSettingResp.class);
                        if (settingInfo != null) {
                            updateCurrentSetting(data);
                            if (BDLocationConfig.isAllowTraceRouteAtStart() && settingInfo.traceroute != null) {
                                // Trace route runs only when the reply carries its block.
                                executeTraceRoute(settingInfo.traceroute.toString());
                            }
                            // The old row is deleted only after a successful parse, so a failed
                            // fetch keeps the previous setting, and delete-then-insert keeps a
                            // single stored row.
                            if (lastSetting != null) {
                                settingStore.deleteSetting(lastSetting);
                            }
                            settingStore.insert(data);
                        }
                    } catch (Exception e) {
                        Logger.e("GnssSettingManager:parse gnss setting response error", e);
                    }
                });
            } else {
                if (BDLocationConfig.isAllowTraceRouteAtStart()) {
                    // This runs synchronously on the disk IO thread, and its result is used only
                    // to start the trace route.
                    String result = ServerApi.getGnssSettingResult(mTriggerType);
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                    Logger.d("traceroute","traceroute配置参数" + ServerApi.unpackFingerprint(data));
                    GnssSettingResp settingInfo = Util.sGson.fromJson(ServerApi.unpackFingerprint(data), GnssSettingResp.class);
                    if (settingInfo != null) {
                        executeTraceRoute(settingInfo.traceroute.toString());
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("GnssSettingManager:get gnss setting response error", e);
        }
    }

    private void executeTraceRoute(String traceRouteConfig) {
        // The call runs on the main thread 10000 ms later. The service is found by class name
        // through reflection, so if it is absent, the ClassNotFoundException is caught and logged.
        // It needs a public no-argument constructor and a public executeTraceRoute(Context,
        // String, JSONObject) method.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The JSON passes the base URL, an inner flag, privacy confirmation and debug
                    // state alongside the raw config string.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("base_url", BDLocationConfig.getBaseUrl());
                    jsonObject.put("is_inner", true);
                    jsonObject.put("is_privacy_confirmed", LocationHostInfoUtils.isPrivacyConfirmed());
                    jsonObject.put("is_debug", BDLocationConfig.isDebug());
                    String className = "com.bytedance.bdlocation.traceroute.service.TraceRouteService";
                    Class<?> clazz = Class.forName(className);
                    Method method = clazz.getMethod("executeTraceRoute", Context.class, String.class, JSONObject.class);
                    Object instance = clazz.newInstance();
                    method.invoke(instance, mContext, traceRouteConfig, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("GnssSettingManager:get gnss setting response error", e);
                }
            }
        }, 10000);
    }

    private void updateCurrentSetting(String settings) {
        // An empty string leaves current settings untouched. Parse failures propagate to the
        // caller's catch.
        if (TextUtils.isEmpty(settings)) {
            return;
        }

        GnssSettingResp settingInfo = Util.sGson.fromJson(ServerApi.unpackFingerprint(settings), GnssSettingResp.class);
        GnssSetting.getInstance().setDeviceBrand(settingInfo.generalModels);
        GnssSetting.getInstance().setEnableGnssDetectWork(settingInfo.isWork);
        GnssSetting.getInstance().setEnableGnssMonitor(settingInfo.gnssSwitch);
        GnssSetting.getInstance().setGnssCollectNum(settingInfo.collFreq);
        // The cast to long happens before multiplying, so a large collTime cannot overflow int.
        // For example, 5 becomes 5000.
        GnssSetting.getInstance().setGnssInterval((long)settingInfo.collTime * 1000);
        GnssSetting.getInstance().setIndexEvaluateTotalTimes(settingInfo.indexEvaluateTimesDay);
        GnssSetting.getInstance().setIndexEvaluateInterval(settingInfo.indexEvaluateInterval);

        // Persists the evaluation limits so the next start can seed them before its network
        // request.
        IndexEvaluateUtils.getInstance().updateSettings(settingInfo.indexEvaluateTimesDay, settingInfo.indexEvaluateInterval);
        // Set last, so getGnssSettings returns the singleton only after every field above has been
        // copied.
        mCurrentSettings = GnssSetting.getInstance();
    }

    /**
     * The constructor does no loading, and fetchSettings must be called to start it.
     */
    public GnssSettingManager(Context mContext, int trigger_type) {
        this.mContext = mContext;
        this.mTriggerType = trigger_type;
        this.mAppExecutors = AppExecutors.getInstance();
    }
}
