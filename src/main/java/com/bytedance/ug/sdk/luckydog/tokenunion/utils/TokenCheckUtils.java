/*
 * Reads the passport_data switches out of app settings and passes them to the token settings
 * store. applyTokenSettings posts the work to the union store when running in the main process and
 * runs it inline in other processes; both paths extract the same flags through
 * checkAppSettingsConfig2.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.utils;

import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenSettingsStore;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionStore;

import org.json.JSONObject;

/**
 * 校验工具类
 */
public class TokenCheckUtils {
    public static void applyTokenSettings(final JSONObject appSettings) {
        if (appSettings == null) {
            return;
        }
        // On the main process the settings are applied later through post, so they may not be in
        // place when this method returns; in other processes they are applied before it returns.
        if (ProcessUtils.isMainProcess()) {
            TokenUnionStore.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    JSONObject settings = checkAppSettingsConfig2(appSettings);
                    if (settings != null) {
                        boolean enableApplyToken = settings.optBoolean("enable_apply_token", false);
                        TokenSettingsStore.getInstance().applySettings(enableApplyToken, settings);
                    }
                }
            });
        } else {
            JSONObject settings = checkAppSettingsConfig2(appSettings);
            if (settings != null) {
                boolean enableApplyToken = settings.optBoolean("enable_apply_token", false);
                TokenSettingsStore.getInstance().applySettings(enableApplyToken, settings);
            }
        }
    }

    /**
     * Walks sdk_key_LuckyDog, then luckyunion_account_sdk, then passport_data, and returns a new
     * object holding enable_apply_token and enable_refresh_act_id. If any level is missing, both
     * are set to false. app_settings_config_is_empty records whether appSettings was null.
     */
    public static JSONObject checkAppSettingsConfig2(final JSONObject appSettings) {
        TokenUnionLogger.logWarn("TokenCheckUtils", "checkAppSettingsConfig() on call;");
        JSONObject exceptionJson = new JSONObject();
        try {
            if (appSettings == null) {
                exceptionJson.put("app_settings_config_is_empty", true);
                exceptionJson.put("enable_apply_token", false);
                exceptionJson.put("enable_refresh_act_id", false);
                return exceptionJson;
            }

            exceptionJson.put("app_settings_config_is_empty", false);

            JSONObject luckyDogJSONObject = appSettings.optJSONObject("sdk_key_LuckyDog");
            if (luckyDogJSONObject == null) {
                exceptionJson.put("enable_apply_token", false);
                exceptionJson.put("enable_refresh_act_id", false);
                return exceptionJson;
            }

            JSONObject sdkJSONObject = luckyDogJSONObject.optJSONObject("luckyunion_account_sdk");

            if (sdkJSONObject == null) {
                exceptionJson.put("enable_apply_token", false);
                exceptionJson.put("enable_refresh_act_id", false);
                return exceptionJson;
            }

            JSONObject passportJSONObject = sdkJSONObject.optJSONObject("passport_data");
            if (passportJSONObject == null) {
                exceptionJson.put("enable_apply_token", false);
                exceptionJson.put("enable_refresh_act_id", false);
                return exceptionJson;
            }

            // Absent keys default to false. Example: passport_data {"enable_apply_token":true}
            // yields enable_apply_token true and enable_refresh_act_id false.
            boolean enableApplyToken = passportJSONObject.optBoolean("enable_apply_token", false);
            boolean enableRefreshActId = passportJSONObject.optBoolean("enable_refresh_act_id", false);

            exceptionJson.put("enable_apply_token", enableApplyToken);
            exceptionJson.put("enable_refresh_act_id", enableRefreshActId);
        } catch (Throwable e) {
            // If anything throws, the object is still returned, holding only the keys written
            // before the failure.
            TokenUnionLogger.logWarn("TokenCheckUtils", e.getLocalizedMessage());
        }

        return exceptionJson;
    }
}
