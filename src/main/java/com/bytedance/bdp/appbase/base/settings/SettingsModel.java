/*
 * Holds one settings snapshot: the context string and version info, the settings JSON, the
 * response's settingsTime and the local time of the last successful fetch. getRawData assembles
 * these into a response-shaped JSON envelope on its first call and caches the result.
 */
package com.bytedance.bdp.appbase.base.settings;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsModel {
    public String ctxInfo;
    public JSONObject vidInfo;
    public JSONObject settings;
    /**
     * Taken from the response and sent back with the next request.
     */
    public long settingsTime;
    /**
     * Built lazily by getRawData or assigned through setRawData; the other setters do not rebuild
     * it.
     */
    public JSONObject rawData;
    /**
     * Local System.currentTimeMillis() of the last successful fetch; 0 means nothing has been
     * stored yet.
     */
    public long lastUpdateTime;

    public String getCtxInfo() {
        return ctxInfo;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public JSONObject getSettings() {
        return settings;
    }

    public long getSettingsTime() {
        return settingsTime;
    }

    public JSONObject getVidInfo() {
        return vidInfo;
    }

    /**
     * Produces {"data":{"ctx_infos":...,"vid_info":...,"settings":...},"message":"success"}. In
     * org.json, put with a null value removes the key, so null fields are simply absent.
     */
    public JSONObject getRawData() {
        if (rawData != null) {
            return rawData;
        } else {
            // Assigned before it is filled, so after a JSONException the partly filled object is
            // cached and returned on every later call.
            rawData = new JSONObject();
            JSONObject data = new JSONObject();
            try {
                data.put("ctx_infos", ctxInfo);
                data.put("vid_info", vidInfo);
                data.put("settings", settings);
                rawData.put("data", data);
                rawData.put("message", "success");
            } catch (JSONException e) {
                BdpLogger.e("SettingsModel","Create SettingsModel JSON object failed.");
            }
            return rawData;
        }
    }

    public void setCtxInfo(String ctxInfo) {
        this.ctxInfo = ctxInfo;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setRawData(JSONObject rawData) {
        this.rawData = rawData;
    }

    public void setSettings(JSONObject settings) {
        this.settings = settings;
    }

    public void setSettingsTime(long settingsTime) {
        this.settingsTime = settingsTime;
    }

    public void setVidInfo(JSONObject vidInfo) {
        this.vidInfo = vidInfo;
    }
}
