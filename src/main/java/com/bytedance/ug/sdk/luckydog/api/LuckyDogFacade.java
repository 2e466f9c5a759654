/*
 * Static entry points that forward every call to the single SdkDelegate instance, so callers never
 * hold a reference to the delegate. init must run before initWithCallBack, because the delegate
 * ignores config-based initialisation until init has been called at least once.
 */
package com.bytedance.ug.sdk.luckydog.api;

import android.app.Application;
import android.content.Context;

import com.bytedance.ug.sdk.luckydog.api.config.LuckyDogConfig;
import com.bytedance.ug.sdk.luckydog.api.impl.SdkDelegate;

import java.util.Map;

import org.json.JSONObject;

public class LuckyDogFacade {

    public static void openSchema2(Context context, String schema) {
        SdkDelegate.getInstance().openSchema(context, schema);
    }

    public static boolean isLuckyDogSchema2(String schema) {
        return SdkDelegate.getInstance().isLuckyDogSchema(schema);
    }

    /**
     * Passes a null callback registry; if init has not run yet the call returns without effect and
     * the config is not kept.
     */
    public static void initWithCallBack(Application application, LuckyDogConfig config) {
        SdkDelegate.getInstance().initWithListener(application, config);
    }

    public static void onDeviceIdUpdate2(String deviceId) {
        SdkDelegate.getInstance().onDeviceIdUpdate(deviceId);
    }

    public static void putCommonParams2(Map<String, String> params) {
        SdkDelegate.getInstance().putCommonParams(params);
    }

    public static void onAccountRefresh2(boolean isLogin) {
        SdkDelegate.getInstance().onAccountRefresh(isLogin);
    }

    public static void updateSettings2(JSONObject settings) {
        SdkDelegate.getInstance().updateSettings(settings);
    }

    /**
     * False until the reflected implementation exists and itself reports initialised.
     */
    public static boolean isSdkInited() {
        return SdkDelegate.getInstance().isSDKInited();
    }


    public static void notifyPrivacyOk() {
        SdkDelegate.getInstance().onPrivacyOk();
    }

    public static void init(Application app) {
        SdkDelegate.getInstance().init(app);
    }
}
