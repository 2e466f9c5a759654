/*
 * Holds the parts of a settings response: the success flag, the settings object, the context info,
 * the vid info, the settings time and the raw JSON.
 */
package com.bytedance.bdp.appbase.bdpapiextend.settings;

import org.json.JSONObject;

public class SettingsResponse {

    public boolean success;
    public JSONObject settings;
    public String ctxInfo;
    public JSONObject vidInfo;
    public long settingsTime;

    public JSONObject getRawData() {
        return this.rawData;
    }

    public void setRawData(JSONObject data) {
        this.rawData = data;
    }

    // json data
    public JSONObject rawData;

}
