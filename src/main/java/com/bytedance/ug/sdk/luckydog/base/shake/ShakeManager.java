/*
 * Keeps at most one ShakeDetector per business name and starts or stops it on request. Adding
 * needs a listener and a name, and the server shake switch must be on. A legacy adapter from
 * DependManager outside test mode takes the call instead. Otherwise an existing detector under
 * that name is stopped and replaced, and the new one is stored only if it started.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.base.adapter.LegacyShakeProtocol;
import com.bytedance.ug.sdk.luckydog.base.depend.DependManager;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShakeManager {

    /**
     * Changed only inside the synchronized methods.
     */
    public Map<String, ShakeDetector> detectors = new ConcurrentHashMap<>();
    public LegacyShakeProtocol legacyProtocol = DependManager.getAdapter();
    /**
     * Fetched from the application on the first local add and reused after that.
     */
    public SensorManager sensorManager;

    private ShakeManager() {
    }

    public static ShakeManager getInstance() {
        return ShakeManager.ShakeManagerHolder.INSTANCE;
    }

    public synchronized boolean addShakeListener2(final String businessName, final int shakeType, final Refresher listener) {
        LuckyDogLogger.debug("LuckyDogShakeManager", "addShakeListener() on call; businessName = " + businessName + ", type = " + shakeType);

        if (listener == null || TextUtils.isEmpty(businessName)) {
            LuckyDogLogger.debug("LuckyDogShakeManager", "addShakeListener() listener is null or businessName is null,return false;");
            return false;
        }
        // shakeEnable equal to 0 refuses the listener.
        if (ServerSettingsHelper.getShakeModelOrDefault() == null || ServerSettingsHelper.getShakeModelOrDefault().shakeEnable == 0) {
            LuckyDogLogger.debug("LuckyDogShakeManager", "addShakeListener() 摇一摇总开关没开 ,return false;");
            return false;
        }
        if (legacyProtocol != null && !SdkConfigManager.getInstance().isTestModeOn()) {
            LuckyDogLogger.debug("LuckyDogShakeManager", "addShakeListener() 走抖极协议进行添加；返回");
            // The adapter's result is returned as is, and no detector is kept in the map for this
            // path.
            return legacyProtocol.addShakeListener(businessName, shakeType, listener);
        }
        // 1. 同一个businessName只保留一个监听器
        if (detectors.containsKey(businessName)) {
            LuckyDogLogger.debug("LuckyDogShakeManager", "addShakeListener() 已经包含这个businessId，先进行移除");
            // Stops the old detector and unregisters it from the sensor before the new one
            // registers; the nested synchronized call takes the same lock again, which Java
            // allows.
            removeShakeListener(businessName);
        }

        // 2. 用这些参数构造一个detector
        final ShakeDetector detector = ShakeDetectorFactory.INSTANCE.create(businessName, shakeType, listener);
        // 3. 启动detector，启动成功则保存起来
        if (sensorManager == null) {
            sensorManager = (SensorManager) SdkConfigManager.getInstance().getApplication()
                    .getSystemService(Context.SENSOR_SERVICE);
        }
        // If start fails the map has no entry for this name, since any old entry was already
        // removed.
        boolean isSuccess = detector.start(sensorManager);
        if (isSuccess) {
            detectors.put(businessName, detector);
        }
        LuckyDogLogger.debug("LuckyDogShakeManager", "addShakeListener() return  isSuccess = " + isSuccess);
        return isSuccess;
    }

    public synchronized void removeShakeListener(final String businessName) {
        if (TextUtils.isEmpty(businessName)) {
            return;
        }

        // Same local-path test as addShakeListener2; when the adapter is in use this method only
        // logs and the map is left alone.
        if (legacyProtocol == null || SdkConfigManager.getInstance().isTestModeOn()) {
            if (detectors.containsKey(businessName)) {
                ShakeDetector detector = detectors.get(businessName);
                if (detector != null) {
                    detector.stop();
                    detectors.remove(businessName);
                }
            }
        } else {
            LuckyDogLogger.debug("LuckyDogShakeManager", "removeShakeListener 抖极协议移除监听");
        }
    }

    public static final class ShakeManagerHolder {
        public static final ShakeManager INSTANCE = new ShakeManager();
    }

}
