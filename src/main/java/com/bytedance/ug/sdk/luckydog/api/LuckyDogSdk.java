/*
 * Contract shared by the delegate and the implementation it loads by reflection; the delegate
 * forwards each of these calls to the loaded instance when one exists.
 */
package com.bytedance.ug.sdk.luckydog.api;

import android.app.Application;
import android.content.Context;

import com.bytedance.ug.sdk.luckydog.api.callback.CallbackRegistry;
import com.bytedance.ug.sdk.luckydog.api.config.LuckyDogConfig;

import java.util.Map;

import org.json.JSONObject;

public interface LuckyDogSdk {
    boolean isLuckyDogSchema(String schema);

    /**
     * The callback registry may be null when reached through the facade.
     */
    void initWithCallBack(Application application, LuckyDogConfig config, CallbackRegistry callBack);

    void onDeviceIdUpdate(String deviceId);

    void openSchema(Context context, String schema);

    void putCommonParams(Map<String, String> params);

    void onAccountRefresh(boolean isLogin);

    void updateSettings(JSONObject jsonObject);

    boolean isSDKInited();

    void onPrivacyOk();

}
