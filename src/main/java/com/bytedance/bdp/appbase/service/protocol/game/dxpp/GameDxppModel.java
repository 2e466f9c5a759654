/*
 * Holds one game package entry and converts it to and from JSON. fromJson keeps the source object
 * in originJson, and toJson returns that same object whenever it is set. This means a round trip
 * keeps keys this class does not model, and later edits to fields are not reflected. Only a model
 * filled field by field gets a freshly built JSONObject.
 */
package com.bytedance.bdp.appbase.service.protocol.game.dxpp;

import com.tt.miniapphost.HostLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDxppModel {
    public String appName;
    public JSONArray backupUrls;
    public String downloadUrl;
    /**
     * Defaults to true and is never read or written by either JSON method, so it keeps this
     * default after fromJson.
     */
    public boolean downloadInMainProcess = true;
    public JSONObject extra;
    public String guid;
    public String icon;
    public long id;
    public String operation;
    public JSONObject originJson;
    public String pkgName;
    /**
     * Is -1 only when built directly; fromJson uses optInt, which gives 0 when target_version is
     * missing.
     */
    public int targetVersion = -1;

    public JSONObject toJson() {
        if (this.originJson != null) {
            return this.originJson;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("guid", this.guid);
            jSONObject.put("id", this.id);
            jSONObject.put("app_name", this.appName);
            jSONObject.put("pkg_name", this.pkgName);
            jSONObject.put("target_version", this.targetVersion);
            jSONObject.put("icon", this.icon);
            jSONObject.put("download_url", this.downloadUrl);
            // JSONObject.put with a null value removes the key, so null backupUrls, extra or
            // string fields are left out of the output.
            jSONObject.put("backup_urls", this.backupUrls);
            jSONObject.put("extra", this.extra);
            jSONObject.put("operation", this.operation);
        } catch (JSONException e) {
            // On error the object filled so far is still returned, minus the key that failed and
            // the keys after it.
            HostLogger.logError("GameDxppModel", e);
        }
        return jSONObject;
    }

    public static GameDxppModel fromJson(JSONObject jSONObject) {
        if (jSONObject != null) {
            GameDxppModel gameDxppModel2 = new GameDxppModel();
            gameDxppModel2.originJson = jSONObject;
            // optString gives an empty string for a missing key, so string fields become empty,
            // not null; optJSONArray and optJSONObject below give null instead.
            gameDxppModel2.guid = jSONObject.optString("guid");
            gameDxppModel2.id = jSONObject.optLong("id");
            gameDxppModel2.appName = jSONObject.optString("app_name");
            gameDxppModel2.pkgName = jSONObject.optString("pkg_name");
            gameDxppModel2.targetVersion = jSONObject.optInt("target_version");
            gameDxppModel2.icon = jSONObject.optString("icon");
            gameDxppModel2.downloadUrl = jSONObject.optString("download_url");
            gameDxppModel2.backupUrls = jSONObject.optJSONArray("backup_urls");
            gameDxppModel2.extra = jSONObject.optJSONObject("extra");
            gameDxppModel2.operation = jSONObject.optString("operation");
            return gameDxppModel2;
        }
        // A null input gives a null model rather than an empty one, so callers must check the
        // return.
        return null;
    }
}
