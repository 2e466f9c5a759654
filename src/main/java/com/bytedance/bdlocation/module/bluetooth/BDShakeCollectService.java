/*
 * Collects a location fix together with scanned Wi-Fi and Bluetooth results and sends them to the
 * server when a shake is reported. It also starts and stops the scan task. A lazily created
 * instance owns a location client, configured in the constructor, and a BDShakeScanTask that is
 * given that client. A foreground/background callback pauses and resumes scanning, but only while
 * isStartScanTask is set. startShakeUpload moves the work onto the network executor. Within the
 * upload interval after the last successful full upload it sends a light refresh; otherwise it
 * fetches a location and sends a full upload. Either way the callback result is posted to the main
 * thread.
 */
package com.bytedance.bdlocation.module.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.LocationUtil;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.ServerApi;
import com.bytedance.bdlocation.netwok.model.LocationInfo;
import com.bytedance.bdlocation.netwok.model.PlaceInfo;
import com.bytedance.bdlocation.netwok.model.ShakeUploadInfo;
import com.bytedance.bdlocation.utils.AppExecutors;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.entry.location.LocationEntry;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * @Title BDShakeCollectService
 * @Description 摇一摇上传逻辑
 */
public class BDShakeCollectService {

    /**
     * Wall-clock milliseconds of the last successful full upload. It stays 0 until the first
     * success, so with the default interval the first shake always takes the full-upload path.
     */
    public long mLastShakeUploadTime;

    /**
     * Set by startScanTask and cleared by stopScanTask. The background callback reads it, so it
     * only resumes scanning that was explicitly started.
     */
    public boolean isStartScanTask;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    public static volatile BDShakeCollectService collectService;

    public BDLocationClient mClient;
    public BDShakeScanTask shakeScanTask;

    /**
     * Synchronized together with startScanTask so the flag and the scan state change as a pair.
     * Clearing the flag first keeps a foreground event from restarting the scan.
     */
    public synchronized void stopScanTask() {
        isStartScanTask = false;
        shakeScanTask.stopScan();
    }

    /**
     * Lazy creation with double-checked locking. The constructor is still public, so each direct
     * construction gets its own client, scan task and background callback.
     */
    public static BDShakeCollectService getInstance() {
        if (collectService == null) {
            synchronized (BDShakeCollectService.class) {
                if (collectService == null) {
                    collectService = new BDShakeCollectService();
                }
            }
        }

        return collectService;
    }

    /**
     * If the background provider is null, the call throws and the exception lands in the catch
     * block, so no callback is registered.
     */
    private void registerBackgroundCallback() {
        try {

            BDLocationConfig.getAppBackgroundProvider()
                    .addCallback((isBackground -> {
                        // Ignore app visibility changes unless a scan task was explicitly started.
                        if (!isStartScanTask) return;
                        if (isBackground) {
                            Logger.i("enter background");
                            shakeScanTask.stopScan();
                        } else {
                            Logger.i("enter foreground");
                            shakeScanTask.startScan();
                        }
                    }));

        } catch (Exception e) {
            Logger.e("",e);
        }

    }

    /**
     * Returns false without setting the flag while the app is in the background or has no
     * background provider. Otherwise it returns the scan task's own start result.
     */
    public synchronized boolean startScanTask() {
        if (BDShakeConfig.isBackground()) return false;
        isStartScanTask = true;
        return shakeScanTask.startScan();
    }

    /**
     * The max cache time is read from the config once here and is overwritten later by
     * startShakeUpload. Upload on the client is turned off, so shake data reaches the server only
     * through ServerApi in this class. The location timeout is 10 * 1000 = 10 s.
     */
    public BDShakeCollectService() {
        mClient = new BDLocationClient("UG_LOCATION_SHAKE");
        mClient.setTriggerType(1);
        mClient.setGeocodeMode(2);
        mClient.setLegitimate(true);
        mClient.setMaxCacheTime(BDShakeConfig.getGpsCacheTime());
        mClient.setUpload(false);
        mClient.setLocationTimeOut(10 * 1000);
        mClient.setLocationMode(2);
        mClient.setLocateAccuracy(0);

        shakeScanTask = new BDShakeScanTask();
        shakeScanTask.setLocationClient(mClient);

        registerBackgroundCallback();
    }

    /**
     * Converts the fix into the upload model, passing the global setting for whether GPS data may
     * be uploaded.
     */
    private LocationInfo getGpsInfo(BDLocation bdLocation) {
        return LocationUtil.bdLocationToLocationInfo(bdLocation, BDLocationConfig.isUploadGPS());
    }

    /**
     * Returns the geoNameID of the first subdivision. It returns 0 when the location, its result
     * or the subdivision array is null or empty.
     */
    private long getSubdivisionId(BDLocation bdLocation) {
        if (bdLocation == null) {
            return 0;
        }

        long subdivision = 0;
        if (bdLocation.getLocationResult() != null) {
            PlaceInfo[] subdivisions = bdLocation.getLocationResult().subdivisions;
            if (subdivisions != null && subdivisions.length > 0) {
                subdivision = subdivisions[0].geoNameID;
            }
        }

        return subdivision;
    }

    /**
     * Returns null when Wi-Fi is disabled, which leaves wifiInfo unset in the payload. Otherwise
     * it returns the static list that the scan task fills.
     */
    private JsonArray getWifiInfos() {
        if (!shakeScanTask.isWifiEnabled()) {
            return null;
        }

        return BDShakeScanTask.mWifiInfos;
    }

    /**
     * Same rule as getWifiInfos, but for the Bluetooth radio and the scan task's BLE list.
     */
    private JsonArray getBleInfos() {
        if (!shakeScanTask.isBlueToothEnabled()) {
            return null;
        }

        return BDShakeScanTask.mBleInfos;
    }

    /**
     * Posts to the main looper, so callbacks run on the UI thread even though the upload runs on
     * the network executor.
     */
    public void shakeSuccess(ShakeUploadCallback shakeUploadCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> shakeUploadCallback.onSuccess());
    }

    public void shakeError(BDLocationException exception, ShakeUploadCallback shakeUploadCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> shakeUploadCallback.onError(exception));
    }

    /**
     * Sends only business name, extra and timestamp, passing true where shakeUpload passes false.
     * Any exception, including a failed JSON conversion, yields false.
     */
    private boolean refreshShake(String busiName, JSONObject extra) {
        boolean result;
        try {
            ShakeUploadInfo uploadInfo = new ShakeUploadInfo();
            uploadInfo.busiName = busiName;
            if (extra != null) {
                // Converts org.json into a Gson JsonObject by serializing to a string and parsing
                // it back.
                uploadInfo.extra = new Gson().fromJson(extra.toString(), JsonObject.class);
            }
            uploadInfo.timeStamp = System.currentTimeMillis();
            Logger.d("BDShakeTask", "BDShakeCollectService try to refreshShake");
            result = ServerApi.uploadShakeInfo(uploadInfo, true, 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            Logger.d("BDShakeTask", "BDShakeCollectService try to refreshShake error:" + e);
        }
        return result;
    }

    /**
     * The synchronized block only covers submitting the task. For example, with a 60000 ms
     * interval and a last success at 1,000,000: a call at 1,030,000 gives 30,000 < 60,000 and
     * sends a refresh, while a call at 1,070,000 sends a full upload.
     */
    public synchronized void startShakeUpload(
            String busiName,
            JSONObject extra,
            ShakeUploadCallback shakeUploadCallback
    ) {
        Logger.d("BDShakeTask", "BDShakeCollectService startShakeUpload");
        AppExecutors.getInstance().networkIO().execute(() -> {
            if ((System.currentTimeMillis() - mLastShakeUploadTime) < BDShakeConfig.getShakeUploadInterval()) {
                Logger.d("BDShakeTask", "BDShakeCollectService refresh data");
                executeShakeRefresh(busiName, extra, shakeUploadCallback);
                return;
            }

            try {
                Logger.d("BDShakeTask", "BDShakeCollectService upload data");
                // Accepts a cached fix 15 s older than configured. With the default of 60000 the
                // client gets 75000, and this is reapplied on every full upload.
                mClient.setMaxCacheTime(BDShakeConfig.getGpsCacheTime() + 15 * 1000);
                BDLocation mBDLocation = mClient.getLocation();
                executeShakeUpload(busiName, mBDLocation, extra, shakeUploadCallback);
            } catch (BDLocationException e) {
                e.printStackTrace();
                Logger.d("BDShakeTask", "BDShakeCollectService getLocation error");
                executeShakeUpload(busiName, null, extra, shakeUploadCallback);
            }
        });

    }

    /**
     * Refresh failures report code "56", the same code used for full-upload failures.
     */
    private void executeShakeRefresh(String busiName, JSONObject extra, ShakeUploadCallback shakeUploadCallback) {
        if (refreshShake(busiName, extra)) {
            Logger.d("BDShakeTask", "BDShakeCollectService refreshShakeInfo success");
            shakeSuccess(shakeUploadCallback);
        } else {
            Logger.d("BDShakeTask", "BDShakeCollectService refreshShakeInfo error");
            shakeError(new BDLocationException("refresh shake info error", "UG_LOCATION_SHAKE", "56"), shakeUploadCallback);
        }
    }

    /**
     * Wi-Fi and BLE lists are added only when both the config flag and the radio are enabled.
     * Location-derived fields are added only when a fix exists.
     */
    private boolean shakeUpload(String busiName, BDLocation bdLocation, JSONObject extra) {
        boolean result;
        try {
            ShakeUploadInfo uploadInfo = new ShakeUploadInfo();
            uploadInfo.busiName = busiName;
            if (bdLocation != null) {
                uploadInfo.subdivisionId = getSubdivisionId(bdLocation);
                uploadInfo.locationInfo = getGpsInfo(bdLocation);
            }
            if (BDShakeConfig.isShakeUploadWifi()) {
                uploadInfo.wifiInfo = getWifiInfos();
            }
            if (BDShakeConfig.isShakeUploadBle()) {
                uploadInfo.bleInfo = getBleInfos();
            }
            uploadInfo.timeStamp = System.currentTimeMillis();
            if (extra != null) {
                uploadInfo.extra = new Gson().fromJson(extra.toString(), JsonObject.class);
            }
            Logger.d("BDShakeTask", "BDShakeCollectService try to upload");
            result = ServerApi.uploadShakeInfo(uploadInfo, false, 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            Logger.d("BDShakeTask", "BDShakeCollectService try to upload error:" + e);
        }
        return result;
    }

    /**
     * Only a successful full upload advances mLastShakeUploadTime. Failures and refreshes leave it
     * unchanged, so the next call tries a full upload again.
     */
    public void executeShakeUpload(String busiName, BDLocation bdLocation, JSONObject extra, ShakeUploadCallback shakeUploadCallback) {
        if (shakeUpload(busiName, bdLocation, extra)) {
            mLastShakeUploadTime = System.currentTimeMillis();
            Logger.d("BDShakeTask", "BDShakeCollectService uploadShakeInfo success");
            shakeSuccess(shakeUploadCallback);
        } else {
            Logger.d("BDShakeTask", "BDShakeCollectService uploadShakeInfo error");
            shakeError(new BDLocationException("upload shake info error", "UG_LOCATION_SHAKE", "56"), shakeUploadCallback);
        }
    }

    /**
     * The Cert is checked synchronously on the caller's thread before anything is scheduled. A
     * BpeaException posts error "58" and skips the upload. This path does not change the client's
     * max cache time, so it uses whatever value was last set.
     */
    public synchronized void startShakeUpload(
            Cert cert,
            String busiName,
            JSONObject extra,
            ShakeUploadCallback shakeUploadCallback
    ) {
        Logger.d("BDShakeTask", "BDShakeCollectService startShakeUpload");
        try {
            LocationEntry.companion.getLocation(cert, "startShakeUpload");
            AppExecutors.getInstance().networkIO().execute(() -> {
                if ((System.currentTimeMillis() - mLastShakeUploadTime) < BDShakeConfig.getShakeUploadInterval()) {
                    Logger.d("BDShakeTask", "BDShakeCollectService refresh data");
                    executeShakeRefresh(busiName, extra, shakeUploadCallback);
                    return;
                }

                try {
                    Logger.d("BDShakeTask", "BDShakeCollectService upload data");
                    BDLocation mBDLocation = mClient.getLocationCert(cert);
                    executeShakeUpload(busiName, mBDLocation, extra, shakeUploadCallback);
                } catch (BDLocationException e) {
                    e.printStackTrace();
                    Logger.d("BDShakeTask", "BDShakeCollectService getLocation error");
                    executeShakeUpload(busiName, null, extra, shakeUploadCallback);
                }
            });
        } catch (BpeaException e) {
            e.printStackTrace();
            Logger.d("BDShakeTask", "BDShakeCollectService uploadShakeInfo check cert error");
            shakeError(new BDLocationException("upload shake info check cert error", "UG_LOCATION_SHAKE", "58"), shakeUploadCallback);
        }

    }
}
