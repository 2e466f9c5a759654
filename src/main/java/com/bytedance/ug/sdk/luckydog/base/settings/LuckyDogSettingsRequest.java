/*
 * Performs one settings fetch for the shared client and reports how it went. a() builds the params
 * (expected version, current scene, an arm64 flag), attaches the auth header if there is one, and
 * calls LuckyDogSettingApi on the base URL from LuckyDogSettingsManager. A valid body is parsed
 * into the result, cached as raw text and marked as requested. Failures are mapped to negative
 * codes, reported, and posted on EventBus with the scene. Every outcome ends by scheduling the
 * next poll through repeatUpdate.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.callback.EventBus;
import com.bytedance.ug.sdk.luckydog.base.depend.EventReporter;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.event.IntPair;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.network.ApiResponse;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkErrorUtils;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkManager2;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkWrapper;
import com.bytedance.ug.sdk.luckydog.base.network.RetrofitManager;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LuckyDogSettingsRequest implements com.bytedance.news.common.settings.api.b_2 {
  /**
   * Posts an IntPair of scene and error code on EventBus so listeners learn of the failure.
   */
  private void sendFailEvent(int scene, int errorCode) {
    LuckyDogLogger.debug("LuckyDogSettingsReqImpl", "sendFailEvent is called");
    EventBus.post(new IntPair(scene, errorCode));
  }
  
  /**
   * Joins every supported ABI with commas, falling back to CPU_ABI when that list is missing or
   * empty; a read error leaves "unknown". True if the text contains arm64-v8a.
   */
  public static boolean isArm64Device() {
    String abis = "unknown";
    try {
      if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
        abis = TextUtils.join(",", Build.SUPPORTED_ABIS);
      } else {
        abis = Build.CPU_ABI;
      } 
    } catch (Throwable throwable) {
      // the ABI stays unknown when it can't be read
    } 
    return abis != null && abis.contains("arm64-v8a");
  }
  
  public com.bytedance.news.common.settings.api.c_2 a() {
    com.bytedance.news.common.settings.api.c_2 result = new com.bytedance.news.common.settings.api.c_2();
    int scene = LuckyDogSettingsManager.getScene();
    // a failure after a valid response was received sends no fail event
    boolean success = true;
    // Result codes: -22 when errNo is 300 (result.a is still set to true), -23 for any other
    // nonzero errNo or missing data, -101 when there is no successful HTTP response with a body;
    // on success it becomes response.a().
    int code = -1;
    try {
      com.bytedance.retrofit2.t response = null;
      try {
        Map<String, Object> params = new HashMap<String, Object>();
        // Prefers NetworkManager2's version and falls back to the stored server version only when
        // that one is 0.
        int expectedVersion = NetworkManager2.getInstance().settingsVersion;
        if (expectedVersion == 0)
          expectedVersion = ServerSettingsHelper.getSettingsVersion(); 
        params.put("activity_settings_version_expected", Integer.valueOf(expectedVersion));
        params.put("scene", Integer.valueOf(scene));
        int arm64;
        if (isArm64Device()) {
          arm64 = 1;
        } else {
          arm64 = 0;
        } 
        List<com.bytedance.retrofit2.client.Header> headers = new ArrayList<com.bytedance.retrofit2.client.Header>();
        com.bytedance.retrofit2.client.Header authHeader = NetworkWrapper.getAuthHeader(true);
        if (authHeader != null)
          headers.add(authHeader); 
        response = RetrofitManager.createService(LuckyDogSettingsManager.getDogSettingsBaseUrl(), LuckyDogSettingApi.class).getSettings(params, arm64, headers).execute();
        if (response != null && response.c() && response.b != null) {
          ApiResponse apiResponse = (ApiResponse)response.b;
          if (apiResponse.errNo != 0 || apiResponse.data == null) {
            success = false;
            if (apiResponse.errNo == 300) {
              result.a = true;
              code = -22;
            } else {
              code = -23;
            } 
          } 
        } else {
          success = false;
          code = -101;
        } 
      } catch (Throwable throwable) {
        success = false;
        throw throwable;
      } 
      if (success) {
        ApiResponse apiResponse = (ApiResponse)response.b;
        result.a = true;
        String str = ((JsonObject)apiResponse.data).toString();
        JSONObject jSONObject = new JSONObject(str);
        result.b = new com.bytedance.news.common.settings.api.e(jSONObject, null);
        // The raw JSON text is cached before the request is marked as done.
        SettingsLocalCache settingsLocalCache = LuckyDogSettingsManager.getLocalSettingsCache();
        if (settingsLocalCache != null)
          settingsLocalCache.setSettingsCache(str); 
        LuckyDogSdkConfig.markSettingRequested();
        LuckyDogLogger.debug("LuckyDogSettingsReqImpl", "activity/settings response back, success");
        code = response.a();
      } 
      EventReporter.reportSettingsRequest(result.a, code, scene);
    } catch (Throwable throwable) {
      LuckyDogLogger.error("LuckyDogSettingsReqImpl", "Activity settings req meet throwable, " + throwable);
      code = NetworkErrorUtils.getErrorCode(SdkConfigManager.getInstance().getContext(), throwable);
      EventReporter.reportSettingsRequest(false, code, scene);
    } finally {
      // Runs on success, on error responses and on exceptions alike, so polling never stops
      // because of a failed fetch.
      LuckyDogSettingsManager.repeatUpdate();
      if (!success)
        sendFailEvent(scene, code); 
    } 
    return result;
  }
}
