/*
 * Static tunables and entry points for the shake feature. Defaults sit in public static fields,
 * read through getters. Setters ignore values below a per-field floor and keep the old value.
 * Every entry method calls BDLocationConfig.checkInit first and then delegates to the
 * BDShakeCollectService instance. The Cert variant of startScanTask validates the Cert and loads
 * tunables from the returned params before starting.
 */
package com.bytedance.bdlocation.module.bluetooth;

import android.text.TextUtils;

import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.entry.location.LocationEntry;
import com.bytedance.bpea.entry.location.LocationParams;

import org.json.JSONObject;

/**
 * @Title BDShakeConfig
 * @Description 摇一摇配置类
 */
public class BDShakeConfig {

    /**
     * The public fields can be written directly, which bypasses the setter floors.
     */
    public static long sBleScanInterval = 2000L;
    public static long sWifiScanInterval = 10000L;
    public static long sBleScanTime = 2000L;
    public static long sClassicScanTime = 2000L;
    public static int sBleUploadNum = 50;
    public static int sWifiUploadNum = 30;
    /**
     * Compared against elapsed wall-clock milliseconds in BDShakeCollectService to choose between
     * refresh and full upload.
     */
    public static long sShakeUploadInterval = 60000L;
    public static boolean sShakeUploadWifi = true;
    public static boolean sShakeUploadBle = true;
    public static long sGetLocationInterval = 60000L;
    public static boolean isStartLocationTask = true;
    /**
     * Used as the location client's max cache time; startShakeUpload adds 15 s to it.
     */
    public static long sGpsCacheTime = 60000L;
    /**
     * Cached result of getTestUserId; empty means it has not been generated yet.
     */
    public static String userId = "";
    public static long sScanTimeoutMS = 1800000L;

    // getter
    public static long getBleScanInterval() {
        return sBleScanInterval;
    }

    public static long getWifiScanInterval() {
        return sWifiScanInterval;
    }

    public static long getBleScanTime() {
        return sBleScanTime;
    }

    public static long getClassicScanTime() {
        return sClassicScanTime;
    }

    public static int getBleUploadNum() {
        return sBleUploadNum;
    }

    public static int getWifiUploadNum() {
        return sWifiUploadNum;
    }

    public static long getScanTimeoutMS() {
        return sScanTimeoutMS;
    }

    public static long getShakeUploadInterval() {
        return sShakeUploadInterval;
    }

    public static boolean isShakeUploadWifi() {
        return sShakeUploadWifi;
    }

    public static boolean isShakeUploadBle() {
        return sShakeUploadBle;
    }

    public static long getLocationInterval() {
        return sGetLocationInterval;
    }

    public static boolean isStartLocationTask() {
        return isStartLocationTask;
    }

    public static long getGpsCacheTime() {
        return sGpsCacheTime;
    }

    /**
     * Goes through the collect service instance, so it clears that instance's started flag and
     * stops its scan task.
     */
    public static void stopScanTask() {
        BDLocationConfig.checkInit();
        BDShakeCollectService.getInstance().stopScanTask();
    }

    /**
     * 获取测试用户id
     */
    public static String getTestUserId() {
        // The id is created once and then reused. For a 13-digit millisecond value, substring(7)
        // keeps the last six digits.
        if (!TextUtils.isEmpty(userId))
            return userId;
        userId = String.valueOf(System.currentTimeMillis()).substring(7);
        return userId;
    }

    /**
     * 是否是后台
     *
     * @return true 是后台不进行位置收集
     */
    public static boolean isBackground() {
        // A missing provider counts as background, so scanning is never started without one.
        if (BDLocationConfig.getAppBackgroundProvider() == null) {
            Logger.d("BDShakeTask", "BackgroundProvider为null,后台不进行位置收集");
            return true;
        }
        if (BDLocationConfig.getAppBackgroundProvider().isBackground()) {
            Logger.d("BDShakeTask", "后台不进行位置收集");
            return true;
        }
        return false;
    }


    /**
     * The service repeats the background check. The start result is only logged, not returned.
     */
    public static void startScanTask() {
        BDLocationConfig.checkInit();
        if (isBackground()) return;
        boolean result = BDShakeCollectService.getInstance().startScanTask();
        Logger.d("ShakeTaskScan result:" + result);
    }

    public static void setShakeUploadBle(boolean shakeUploadBle) {
        sShakeUploadBle = shakeUploadBle;
    }

    public static void setShakeUploadWifi(boolean shakeUploadWifi) {
        sShakeUploadWifi = shakeUploadWifi;
    }

    public static void setStartLocationTask(boolean startLocationTask) {
        isStartLocationTask = startLocationTask;
    }

    /**
     * Values below the floor are ignored silently. For example, setBleUploadNum(5) leaves the
     * current value, such as the default 50.
     */
    public static void setBleUploadNum(int bleUploadNum) {
        if (bleUploadNum < 10) return;
        sBleUploadNum = bleUploadNum;
    }

    public static void setWifiUploadNum(int wifiUploadNum) {
        if (wifiUploadNum < 10) return;
        sWifiUploadNum = wifiUploadNum;
    }

    public static void setBleScanInterval(long bleScanInterval) {
        if (bleScanInterval < 2000) return;
        sBleScanInterval = bleScanInterval;
    }

    public static void setBleScanTime(long bleScanTime) {
        if (bleScanTime < 2000) return;
        sBleScanTime = bleScanTime;
    }

    public static void setClassicScanTime(long classicScanTime) {
        if (classicScanTime < 2000) return;
        sClassicScanTime = classicScanTime;
    }

    public static void setGpsCacheTime(long gpsCacheTime) {
        if (gpsCacheTime < 60000) return;
        sGpsCacheTime = gpsCacheTime;
    }

    public static void setLocationInterval(long locationInterval) {
        if (locationInterval < 60000) return;
        sGetLocationInterval = locationInterval;
    }

    public static void setScanTimeoutMS(long scanTimeoutMS) {
        if (scanTimeoutMS < 600000) return;
        sScanTimeoutMS = scanTimeoutMS;
    }

    public static void setShakeUploadInterval(long shakeUploadInterval) {
        if (shakeUploadInterval < 60000) return;
        sShakeUploadInterval = shakeUploadInterval;
    }

    public static void setWifiScanInterval(long wifiScanInterval) {
        if (wifiScanInterval < 10000) return;
        sWifiScanInterval = wifiScanInterval;
    }

    /**
     * Applies params from the Cert check before starting, so the new tunables are in place first.
     * On BpeaException nothing is changed or started.
     */
    public static void startScanTask(Cert cert) {
        BDLocationConfig.checkInit();
        try {
            setShakeParams(LocationEntry.companion.getLocation(cert, "startScanTask").params);

            boolean result = BDShakeCollectService.getInstance().startScanTask();
            Logger.d("ShakeTaskScan result:" + result);
        } catch (BpeaException e) {
            e.printStackTrace();
            Logger.d("BDLocation" + e.getMessage());
        }
    }

    /**
     * Null params change nothing. Null configParams reset the listed fields to their defaults; the
     * Wi-Fi upload count and shake upload interval are not touched by either branch.
     */
    public static void setShakeParams(LocationParams locationParams) {
        if (locationParams == null) return;

        JSONObject configParams = locationParams.configParams;
        if (configParams == null) {
            setBleScanInterval(2000);
            setWifiScanInterval(10000);
            setBleScanTime(2000);
            setClassicScanTime(2000);
            setBleUploadNum(50);
            setShakeUploadWifi(true);
            setShakeUploadBle(true);
            setStartLocationTask(true);
            setLocationInterval(60000);
            setGpsCacheTime(60000);
            setScanTimeoutMS(1800000);
            return;
        }

        // Missing keys fall back to defaults. Out-of-range values are dropped by the setters, so
        // "ble_scan_interval": 500 keeps the previous interval. Values are read with optInt, so
        // they are limited to the int range.
        setBleScanInterval(configParams.optInt("ble_scan_interval", 2000));
        setWifiScanInterval(configParams.optInt("wifi_scan_interval", 10000));
        setBleScanTime(configParams.optInt("ble_scan_time", 2000));
        setClassicScanTime(configParams.optInt("classic_scan_time", 2000));
        setBleUploadNum(configParams.optInt("ble_upload_num", 50));
        setShakeUploadWifi(configParams.optBoolean("shake_upload_wifi", true));
        setShakeUploadBle(configParams.optBoolean("shake_upload_ble", true));
        setStartLocationTask(configParams.optBoolean("start_location_task", true));
        setLocationInterval(configParams.optInt("location_interval", 60000));
        setGpsCacheTime(configParams.optInt("gps_cache_time", 60000));
        setScanTimeoutMS(configParams.optInt("scan_timeout_ms", 1800000));
    }

    /**
     * Convenience overload that passes null extra, so no extra object is attached to the upload.
     */
    public static void startShakeUpload(String busiName, ShakeUploadCallback shakeUploadCallback) {
        startShakeUpload(busiName, null, shakeUploadCallback);
    }

    /**
     * 摇一摇上传
     *
     * @param busiName           业务名称
     * @param shakeUploadCallback 异步回调
     */
    public static void startShakeUpload(String busiName, JSONObject extra, ShakeUploadCallback shakeUploadCallback) {
        BDLocationConfig.checkInit();
        BDShakeCollectService.getInstance().startShakeUpload(busiName, extra, shakeUploadCallback);
    }

    /**
     * Cert checking happens inside the service; a failed check reaches the callback as error "58".
     */
    public static void startShakeUpload(Cert cert, String busiName, JSONObject extra, ShakeUploadCallback shakeUploadCallback) {
        BDLocationConfig.checkInit();
        BDShakeCollectService.getInstance().startShakeUpload(cert, busiName, extra, shakeUploadCallback);
    }
}
