/*
 * Resolves settings values for the bridge calls. getKeyContent reads a top-level key from the
 * settings JSON of LuckyDogSettingsManager, or from that activity's entry in activity_data when an
 * activity id is given. When the key is not found there, it falls back to the ServerSettingsHelper
 * models, turned into JSON by Gson. getNestedContent walks up to two more levels below that key.
 * Failures are logged or printed and become an empty JSONObject or null instead of being thrown.
 */
package com.bytedance.ug.sdk.luckydog.base.webview;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSettingsManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContainerHelper {
    private static final String TAG = "ContainerHelper";

    /**
     * Only "time_table", in any letter case, is refused, and a null key counts as cacheable. With
     * no activity id, "time_table" always skips the settings JSON and, having no case in the
     * switch, comes back as an empty object.
     */
    public static boolean isCacheableKey(String key){
        return !"time_table".equalsIgnoreCase(key);
    }

    public static Object getKeyContent(String activityId, String key){
        LuckyDogLogger.debug(TAG, "getKeyContent is called, activityId is " + activityId + ", key is " + key);
        JSONObject settingsJson = LuckyDogSettingsManager.getSettingsJson();
        // With no settings at all, the result is an empty object, and no ServerSettingsHelper
        // fallback is tried.
        if (settingsJson == null) {
            return new JSONObject();
        }
        if(TextUtils.isEmpty(activityId)){
            try{
                // Only object values are taken from settingsJson. A key holding a string, number
                // or array goes to the switch, which gives an empty object for names it does not
                // know.
                if(settingsJson.optJSONObject(key) != null && isCacheableKey(key)){
                    LuckyDogLogger.debug(TAG, "getKeyContent from cache");
                    Object keyObject = settingsJson.optJSONObject(key);
                    return keyObject;
                }else{
                    LuckyDogLogger.debug(TAG, "getKeyContent from disk");
                    // Each of the three named models is turned into JSON text by Gson and parsed
                    // back into a JSONObject; a null key makes the switch throw, and the catch
                    // below turns that into an empty object.
                    switch (key){
                        case "cooling":
                            return new JSONObject(
                                    new Gson().toJson(ServerSettingsHelper.getCoolingConfigOrDefault())
                            );
                        case "passport_data":
                            return new JSONObject(
                                    new Gson().toJson(ServerSettingsHelper.getDeviceModelOrDefault())
                            );
                        case "popup":
                            return new JSONObject(
                                    new Gson().toJson(ServerSettingsHelper.getPopupModelOrDefault())
                            );
                        default:
                            return new JSONObject();
                    }
                }
            }catch (Exception e){
                LuckyDogLogger.error(TAG, "getKeyContent meet exception, " + e);
            }
        } else {
            try{
                // A matching entry returns its value for key, which is null, not an empty object,
                // when the entry lacks the key.
                JSONArray jsonArray = settingsJson.optJSONArray("activity_data");
                if(jsonArray != null){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (activityId.equals(jsonArray.getJSONObject(i).optString("activity_id"))) {
                            LuckyDogLogger.debug(TAG, "getKeyContent from cache");
                            return jsonArray.getJSONObject(i).opt(key);
                        }
                    }
                }

                LuckyDogLogger.debug(TAG, "getKeyContent from disk");
                Gson gson = new Gson();
                // When the activity is not in settingsJson, the server list is serialized and
                // scanned the same way; a parse failure, or an element that is not an object, ends
                // the lookup with an empty object.
                String activityListJSON = gson.toJson(ServerSettingsHelper.getActivityDataSettingsList());
                jsonArray = new JSONArray(activityListJSON);

                for (int i = 0; i < jsonArray.length(); i++) {
                    if (activityId.equals(jsonArray.getJSONObject(i).optString("activity_id"))) {
                        LuckyDogLogger.debug(TAG, "getKeyContent from cache");
                        return jsonArray.getJSONObject(i).opt(key);
                    }
                }
            }catch (Exception e){
                LuckyDogLogger.error(TAG, "getKeyContent meet exception, " + e);
            }
        }
        return new JSONObject();
    }

    public static Object getNestedContent(String activityId, String keyPath1, String keyPath2, String keyPath3){
        // An empty first part returns null before any settings are read.
        if (TextUtils.isEmpty(keyPath1)) {
            return null;
        }

        try{
            Object keyObject = getKeyContent(activityId, keyPath1);
            LuckyDogLogger.info(TAG, "keyObject is " + keyObject);

            // With one part the value is returned as is, which may be null or not an object at
            // all.
            if (TextUtils.isEmpty(keyPath2)) {
                LuckyDogLogger.debug(TAG, "return key content");
                return keyObject;
            } else if (TextUtils.isEmpty(keyObject.toString())) {
                return null;
            }

            if (TextUtils.isEmpty(keyPath3)) {
                // The cast throws for arrays or plain values, and the catch returns null. For
                // popup.title, the popup object is read and its title returned.
                JSONObject contentObj = (JSONObject) keyObject;
                LuckyDogLogger.debug(TAG, "return subKey content");
                return contentObj.opt(keyPath2);
            } else {
                // With three parts the middle value must itself be an object, or the result is
                // null.
                JSONObject contentObj = ((JSONObject) keyObject).optJSONObject(keyPath2);
                if (contentObj == null) {
                    return null;
                }
                LuckyDogLogger.debug(TAG, "return subSubKey content");
                return contentObj.opt(keyPath3);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
