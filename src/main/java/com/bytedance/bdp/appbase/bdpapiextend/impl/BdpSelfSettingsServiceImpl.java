/*
 * Fetches settings with a GET request and parses the JSON reply into a SettingsResponse. The
 * response is marked successful only when the body parses, the message equals "success", and the
 * data object has every required field.
 */
package com.bytedance.bdp.appbase.bdpapiextend.impl;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.network.BdpAppNet;
import com.bytedance.bdp.appbase.bdpapiextend.settings.BdpSelfSettingsService;
import com.bytedance.bdp.appbase.bdpapiextend.settings.SettingsRequest;
import com.bytedance.bdp.appbase.bdpapiextend.settings.SettingsResponse;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpSelfSettingsServiceImpl implements BdpSelfSettingsService {
    private static final String TAG = "`BdpSelfSettingsServiceI`";

    @Override
    public SettingsResponse requestBdpSettings(Context context, SettingsRequest request) {
        BdpLogger.i(TAG, "Start request settings: " + request.toString());
        BdpRequest newReq = new BdpRequest();
        newReq.setMethod("GET");
        // The request's toString output serves both as the URL and as the text in the first log
        // line.
        String reqUrl = request.toString();
        newReq.setUrl(reqUrl);
        newReq.setAddCommonParams(true);
        String settings = BdpAppNet.INSTANCE.request(context, newReq).getStringBody();
        BdpLogger.i(TAG, "Settings are: " + settings);
        SettingsResponse resp = new SettingsResponse();
        resp.success = false;
        // A null body returns a response with success false and no raw data set.
        if (settings == null) {
            return resp;
        }
        try {
            JSONObject jsonObject = new JSONObject(settings);
            // Raw data is stored before any field checks, so it is kept even when the message is
            // not success or a key is missing.
            resp.setRawData(jsonObject);
            // If success is set true but a later data key is missing, the exception handler resets
            // success to false.
            resp.success = TextUtils.equals("success", jsonObject.getString("message"));
            if (resp.success) {
                resp.ctxInfo = jsonObject.getJSONObject("data").getString("ctx_infos");
                resp.vidInfo = jsonObject.getJSONObject("data").getJSONObject("vid_info");
                // settings_time is optional and defaults to 0, while ctx_infos, vid_info and
                // settings are required. For example, data without vid_info throws after ctxInfo
                // is set and ends with success false.
                resp.settingsTime = jsonObject.getJSONObject("data").optLong("settings_time", 0);
                resp.settings = jsonObject.getJSONObject("data").getJSONObject("settings");
            }
        } catch (JSONException e) {
            BdpLogger.e(TAG, "Some keys may not found in settings response JSON.");
            resp.success = false;
        }
        return resp;
    }
}
