/*
 * Decides when a location result should start a backend evaluation request, and keeps device data
 * for it until the matching result arrives. Requests are limited by an allowed daily count and a
 * minimum gap in seconds. Both the count and the time of the last evaluation are kept in shared
 * preferences. In tryEvaluateLocationForAMap, a type 1 location caches device data under a
 * millisecond timestamp, stamps the option with it, records the attempt and fires a request. A
 * later type 2 or 3 location whose option carries that timestamp takes the cached data back out.
 * The instance is a singleton, and each method lazily obtains sPHelper.
 */
package com.bytedance.bdlocation.evaluate;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.client.LocationOption;
import com.bytedance.bdlocation.gnss.GnssSetting;
import com.bytedance.bdlocation.netwok.model.DeviceLocation;
import com.bytedance.bdlocation.netwok.model.DeviceStatus;
import com.bytedance.bdlocation.utils.SharePreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class IndexEvaluateUtils {
    public final String TAG = "IndexEvaluateUtils";

    public final String INDEX_EVALUATE_TIMES = "index_evaluate_times";
    public final String INDEX_EVALUATE_ALLOWED_TIMES = "index_evaluate_allowed_times";
    public final String INDEX_EVALUATE_INTERVAL = "index_evaluate_interval";
    public final String LAST_TIME_FOR_INDEX_EVALUATE = "last_time_of_index_evaluate";

    /**
     * Maps timestamp strings to device data awaiting a later matching location. An entry is
     * removed when it is matched.
     */
    public final Map<String,SubmitDataCache> cacheMap = new HashMap<>();
    public SharePreferenceHelper sPHelper;

    public final BDLocationClient bdLocationClient = new BDLocationClient(TAG);

    /**
     * The holder class creates the singleton when getInstance first touches it.
     */
    public static class InstanceHolder {
        public static IndexEvaluateUtils indexEvaluateUtils = new IndexEvaluateUtils();
    }

    public static IndexEvaluateUtils getInstance(){
        return InstanceHolder.indexEvaluateUtils;
    }

    private IndexEvaluateUtils() {
    }

    /**
     * An allowed daily total of zero or less turns evaluation off entirely.
     */
    private boolean canEvaluate() {
        return GnssSetting.getInstance().getIndexEvaluateTotalTimes() > 0;
    }

    /**
     * 评估模型开关距上一次评估是否超出评估间隔
     */
    private boolean isExceedInterval() {

        long mInterval = GnssSetting.getInstance().getIndexEvaluateInterval();

        long currentTime = System.currentTimeMillis() / 1000;
        if (sPHelper == null) {
            sPHelper = SharePreferenceHelper.getInstance(BDLocationConfig.getContext());
        }
        long lastTime = sPHelper.optLong(LAST_TIME_FOR_INDEX_EVALUATE, 0);
        // Comparison is in seconds. If the last evaluation was at 1000 with an interval of 3600,
        // now 4700 passes (3700 > 3600) but 4600 does not. A stored 0 means never evaluated and
        // always passes.
        if (lastTime == 0 || (currentTime - lastTime) > mInterval) {
            return true;
        }
        return false;
    }

    /**
     * 已评估次数是否仍低于允许次数
     */
    private boolean isExceedTimes() {
        // Returns true while the used count is below the allowed count. For example, allowed 3
        // with 3 used today gives false.
        int allowTimes = GnssSetting.getInstance().getIndexEvaluateTotalTimes();
        if (sPHelper == null) {
            sPHelper = SharePreferenceHelper.getInstance(BDLocationConfig.getContext());
        }
        long lastTime = sPHelper.optLong(LAST_TIME_FOR_INDEX_EVALUATE, 0);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // The day is compared in the device's default time zone, and the used count resets when
        // the last evaluation fell on another day. A last time of 0 maps to the epoch, so the
        // count also resets.
        if (!dayFormat.format(new Date(lastTime * 1000)).equals(dayFormat.format(new Date()))) {
            sPHelper.putInt(INDEX_EVALUATE_TIMES, 0);
        }
        int usedTimes = sPHelper.optInt(INDEX_EVALUATE_TIMES, 0);
        if (usedTimes < allowTimes) {
            return true;
        }
        return false;
    }

    /**
     * Records now in seconds and increments today's count, so both gates account for the request
     * just started.
     */
    private void updateSp() {
        if (sPHelper == null) {
            sPHelper = SharePreferenceHelper.getInstance(BDLocationConfig.getContext());
        }
        long currentTime = System.currentTimeMillis() / 1000;
        sPHelper.putLong(LAST_TIME_FOR_INDEX_EVALUATE, currentTime);
        int evaluateTimes = sPHelper.optInt(INDEX_EVALUATE_TIMES, 0);
        evaluateTimes += 1;
        sPHelper.putInt(INDEX_EVALUATE_TIMES, evaluateTimes);
    }

    /**
     * 后端模型评估
     */
    private void evaluateIndex(LocationOption locationOption) {
        // The shared client is reset first, so settings from an earlier evaluation do not carry
        // over. The caller's accuracy, timeout, geocode and cache limits are copied, and so is the
        // timestamp key.
        bdLocationClient.reset();
        bdLocationClient.setLocationMode(0);
        bdLocationClient.setLocationInterval(0);
        bdLocationClient.setLocateAccuracy(locationOption.getLocateAccuracy());
        bdLocationClient.setLocationTimeOut(locationOption.getLocationTimeOutMs());
        bdLocationClient.setGeocodeMode(locationOption.geocodeMode());
        bdLocationClient.setMaxCacheTime(locationOption.getMaxCacheTime());
        bdLocationClient.setMaxCacheTimeForLocateFail(locationOption.getMaxCacheTimeForLocateFail());
        bdLocationClient.setTimeStamp(locationOption.getTimeStamp());
        // The result is ignored in this callback.
        bdLocationClient.getLocation(new BDLocationClient.Callback() {
            @Override
            public void onError(BDLocationException error) {

            }

            @Override
            public void onLocationChanged(BDLocation location) {

            }
        });
    }

    /**
     * 更新responce中当天可使用模型评估总次数和评估间隔信息
     */
    public void updateSettings(int totalTimes, long evaluateInterval) {
        if (sPHelper == null) {
            sPHelper = SharePreferenceHelper.getInstance(BDLocationConfig.getContext());
        }
        sPHelper.putInt(INDEX_EVALUATE_ALLOWED_TIMES, totalTimes);
        sPHelper.putLong(INDEX_EVALUATE_INTERVAL, evaluateInterval);
    }

    public long getIndexEvaluateInterval() {
        if (sPHelper == null) {
            sPHelper = SharePreferenceHelper.getInstance(BDLocationConfig.getContext());
        }
        // The default is 3600 when nothing is stored.
        return sPHelper.optLong(INDEX_EVALUATE_INTERVAL, 3600);
    }

    public int getIndexEvaluateTotalTimes() {
        if (sPHelper == null) {
            sPHelper = SharePreferenceHelper.getInstance(BDLocationConfig.getContext());
        }
        // The default of 0 makes canEvaluate false until a server value is saved.
        return sPHelper.optInt(INDEX_EVALUATE_ALLOWED_TIMES, 0);
    }

    public SubmitDataCache tryEvaluateLocationForAMap(LocationOption option, BDLocation location, DeviceLocation deviceLocation, DeviceStatus deviceStatus) {
        if (!canEvaluate()) {
            return null;
        }
        // Both the location and the device location are required; otherwise nothing is cached or
        // returned.
        if (location == null || deviceLocation == null) {
            return null;
        }
        if (location.getLocationType() == 1) {
            // The key is the current time in milliseconds, so it is normally absent. The else
            // branch runs only when a key from the same millisecond exists, and it removes that
            // entry rather than replacing it.
            String timeStamp = System.currentTimeMillis() + "";
            SubmitDataCache submitDataCache = cacheMap.get(timeStamp);
            if (submitDataCache == null) {
                // isExceedTimes runs first and may reset the daily count as a side effect, and
                // both gates must pass.
                if(isExceedTimes() && isExceedInterval()) {
                    cacheMap.put(timeStamp, new SubmitDataCache(deviceLocation, deviceStatus));
                    // Stamping the option lets a later location carrying this option find the
                    // cached entry.
                    option.setTimeStamp(timeStamp);
                    updateSp();
                    evaluateIndex(option);
                }
            } else {
                cacheMap.remove(timeStamp);
            }
        } else if (location.getLocationType() == 2 || location.getLocationType() == 3) {
            String timeStamp = option.getTimeStamp();
            SubmitDataCache submitDataCache = cacheMap.get(timeStamp);
            // A hit is removed before it is returned, so each cached entry is handed out at most
            // once.
            if (submitDataCache != null) {
                cacheMap.remove(timeStamp);
                return submitDataCache;
            }
        }
        return null;
    }
}
