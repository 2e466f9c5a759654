/*
 * Builds common analytics parameters for an app. getCommonParams collects identity, version,
 * launch and scene fields from AppInfo into a new map. combineCommonParamsToJson writes that map
 * into a JSON object, then adds any event_extra entries found in the launch scheme's custom extra
 * field. getCommonParamsJSON runs the same steps on an empty object.
 */
package com.bytedance.bdp.appbase.base.event;

import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class BdpAppEventHelper {
  public static final BdpAppEventHelper INSTANCE = new BdpAppEventHelper();
  
  /**
   * Turns both null and zero-length text into ""; any other text is converted with String.valueOf.
   */
  private final String nullToEmpty(CharSequence paramCharSequence) {
    return (paramCharSequence == null || paramCharSequence.length() == 0) ? "" : String.valueOf(paramCharSequence);
  }
  
  public static final JSONObject getCommonParamsJSON(AppInfo paramAppInfo) {
    JSONObject jSONObject = new JSONObject();
    combineCommonParamsToJson(paramAppInfo, jSONObject);
    return jSONObject;
  }
  
  public static final void combineCommonParamsToJson(AppInfo paramAppInfo, JSONObject paramJSONObject) {
    // With a null AppInfo the target is left unchanged, so getCommonParamsJSON returns an empty
    // object.
    if (paramAppInfo == null)
      return; 
    for (Map.Entry<String, Object> entry : INSTANCE.getCommonParams(paramAppInfo).entrySet()) {
      String str = entry.getKey();
      Object object2 = entry.getValue();
      Object object1 = object2;
      // A null value becomes "" so the key is still written; JSONObject.put with null would remove
      // the key instead.
      if (object2 == null)
        object1 = ""; 
      try {
        paramJSONObject.put(str, object1);
      } catch (JSONException jSONException) {}
    } 
    MicroSchemaEntity microSchemaEntity = paramAppInfo.getSchemeInfo();
    if (microSchemaEntity != null) {
      Map<String, Object> map = microSchemaEntity.getCustomFields();
      if (map != null) {
        Object object = map.get("extra");
        if (object != null) {
          // Copies the "event_extra" entries of the scheme's extra JSON into the params.
          try {
            String str2 = object.toString();
            // Runs after the common params, so an event_extra key with the same name overwrites
            // them; for example, an event_extra "scene" replaces the AppInfo scene. A parse
            // failure stops the copy, and keys copied before it stay.
            JSONObject jSONObject = new JSONObject(str2).optJSONObject("event_extra");
            if (jSONObject != null) {
              Iterator<String> iterator = jSONObject.keys();
              while (iterator.hasNext()) {
                String str1 = iterator.next();
                paramJSONObject.put(str1, jSONObject.get(str1));
              } 
            } 
          } catch (Exception exception) {}
        } 
      } 
    } 
  }
  
  /**
   * Returns a new map each call: empty for a null AppInfo, otherwise twelve AppInfo fields. All
   * but unique_id and tech_type pass through nullToEmpty, and _param_for_special is added only
   * when the scheme has a host.
   */
  public final Map<String, Object> getCommonParams(AppInfo paramAppInfo) {
    Map<String, Object> map = new HashMap<String, Object>();
    if (paramAppInfo != null) {
      map.put("unique_id", paramAppInfo.getUniqueId());
      map.put("mp_id", nullToEmpty(paramAppInfo.getAppId()));
      map.put("mp_version", nullToEmpty(paramAppInfo.getVersion()));
      map.put("mp_gid", nullToEmpty(paramAppInfo.getTtid()));
      map.put("mp_name", nullToEmpty(paramAppInfo.getAppName()));
      map.put("launch_from", nullToEmpty(paramAppInfo.getLaunchFrom()));
      map.put("scene", nullToEmpty(paramAppInfo.getScene()));
      map.put("sub_scene", nullToEmpty(paramAppInfo.getSubScene()));
      map.put("bdp_log", nullToEmpty(paramAppInfo.getBdpLog()));
      map.put("location", nullToEmpty(paramAppInfo.getLocation()));
      map.put("biz_location", nullToEmpty(paramAppInfo.getBizLocation()));
      map.put("tech_type", paramAppInfo.getType());
      MicroSchemaEntity microSchemaEntity = paramAppInfo.getSchemeInfo();
      if (microSchemaEntity != null) {
        MicroSchemaEntity.Host host = microSchemaEntity.getHost();
        if (host != null) {
          // Only MICROGAME gets the game marker; any other host gets the app marker.
          if (host == MicroSchemaEntity.Host.MICROGAME) {
            map.put("_param_for_special", BdpAppEventConstant.INSTANCE.getMICRO_GAME());
          } else {
            map.put("_param_for_special", BdpAppEventConstant.INSTANCE.getMICRO_APP());
          } 
        } 
      } 
    } 
    return map;
  }
}
