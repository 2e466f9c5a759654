/*
 * Process-wide singleton that feeds server responses into local settings and builds common request
 * parameters. parseResponse and the Gson response converter both route parsed envelopes into
 * handleApiResponse. That method stores the returned settings version and login flag, and requests
 * an activity settings update when the server is ahead of the local copy. Separately, the class
 * keeps per-path request timestamps and adds SDK and token parameters to URLs or maps.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.ParamUtils;
import com.bytedance.ug.sdk.luckydog.base.log2.SdkInfoUtils;
import com.bytedance.ug.sdk.luckydog.base.settings.LocalSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSettingsManager;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.TokenUnionFacade;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetworkManager2 {
    /**
     * volatile works with the double-checked lock in getInstance so that no thread sees a partly
     * built instance.
     */
    public volatile static NetworkManager2 instance;
    public HashMap<String, Long> pathReqTimes;  //存储所有请求path的时间戳
    public Gson gson;
    /**
     * Holds the last version seen; responses without act_common leave it unchanged.
     */
    public int settingsVersion;  //从ApiResp里返回的配置项版本
    public long lastSyncTime;

    public NetworkManager2() {
        gson = new Gson();
        settingsVersion = 0;
    }

    public static NetworkManager2 getInstance() {
        if (instance == null) {
            synchronized (NetworkManager2.class) {
                if (instance == null) {
                    instance = new NetworkManager2();
                }
            }
        }
        return instance;
    }

    public Map<String, String> getCommonParams() {
        LuckyDogLogger.debug("NetworkManager", "getCommonParams called");

        Map<String, String> ret = new HashMap<>();
        putCommonParams(ret);
        return ret;
    }

    public String encodeParam(String param) {
        return TokenUnionFacade.getValueByKey(param);
    }

    public long getPathReqTime(String path) {
        // Created lazily, here or in savePathReqTime; a path never saved reads as 0.
        if (pathReqTimes == null) {
            pathReqTimes = new HashMap<>();
        }

        Long ret = pathReqTimes.get(path);

        //ret为null时普通long会自动拆箱，引发空指针
        if (ret == null) {
            return 0;
        } else {
            return ret;
        }
    }

    /**
     * 从服务端返回结果抽取通用结构中的参数
     */
    public synchronized void handleApiResponse(ApiResponse apiResponse) {
        try {
            // Runs under the instance lock, so storing settingsVersion and the comparison below
            // happen as one step for concurrent responses.
            if (apiResponse.actCommon != null) {
                settingsVersion = apiResponse.actCommon.settingsVersion;
                LocalSettingsHelper.setIsLogin(apiResponse.actCommon.isAppLogin);
            }

            int localSettingVersion = LuckyDogSettingsManager.getMaxSettingsVersion();
            LuckyDogLogger.debug("NetworkManager", "LocalSettingVersion() is " + localSettingVersion);
            // Example: a local version of 3 with a server version of 5 calls
            // updateActivitySettings(2). A local version of 0, or a server version of 3 or less,
            // does not. Any exception is printed and dropped.
            if (localSettingVersion > 0 && settingsVersion > localSettingVersion) {
                LuckyDogSettingsManager.updateActivitySettings(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String appendCommonParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(url);
        if (sb.toString().indexOf('?') < 0) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        // The insertion-ordered map keeps token parameters first and then the two SDK keys, which
        // overwrite same-named keys from reportParams.
        Map<String, String> params = new LinkedHashMap<>();
        TokenUnionFacade.reportParams(params);
        params.put("luckydog_sdk_version", SdkInfoUtils.getSdkVersion());
        params.put("luckydog_settings_version", String.valueOf(LuckyDogSettingsManager.getMaxSettingsVersion()));

        List<Pair<String, String>> queries = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            queries.add(new Pair<>(e.getKey(), e.getValue()));
        }

        String paramStr = ParamUtils.buildQueryString(queries, "UTF-8");
        sb.append(paramStr);

        return sb.toString();
    }

    /**
     * 保存请求的时间戳
     */
    public void savePathReqTime(String path) {
        LuckyDogLogger.debug("NetworkManager", "savePathReqTime() called with: path = [" + path + "]");

        if (pathReqTimes == null) {
            pathReqTimes = new HashMap<>();
        }

        // Stores TimeManager's current timestamp, overwriting any earlier one for the path.
        pathReqTimes.put(path, TimeManager.getInstance().getCurrentTimeStamp());
    }

    public void putCommonParams(Map<String, String> params) {
        LuckyDogLogger.debug("NetworkManager", "putCommonParams called");

        if (params == null) {
            params = new HashMap<>();
        }
        // Fills the map in place: token parameters first, then the SDK version and the highest
        // local settings version, which replace earlier values under those keys.
        TokenUnionFacade.reportParams(params);
        params.put("luckydog_sdk_version", SdkInfoUtils.getSdkVersion());
        params.put("luckydog_settings_version", String.valueOf(LuckyDogSettingsManager.getMaxSettingsVersion()));
    }

    /**
     * 对服务端返回的错误码进行处理
     */
    private void handleErrorCode2(ApiResponse result, String path) {
        if (result == null) {
            return;
        }
        LuckyDogLogger.info("NetworkManager", "handleErrorCode()");

        //记录deviceErrorCode
        if (result.errNo == 6) {
            LocalSettingsHelper.setDeviceErrorCode(result.errNo);
        }
    }

    /**
     * 对请求返回的数据再次加工
     * 从响应中抽取信息进行内部处理
     */
    public void parseResponse(String response, String path) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        ApiResponse apiResponse;
        try {
            // Parses against the raw class, so data stays in Gson's generic map and list form and
            // only the envelope fields are used. Malformed JSON and any failure below are
            // swallowed.
            apiResponse = gson.fromJson(response, ApiResponse.class);
            if (apiResponse == null) {
                return;
            }

            handleApiResponse(apiResponse);
            handleErrorCode2(apiResponse, path);
        } catch (Exception e) {

        }
    }
}
