/*
 * Helpers shared by the x-bridge handlers. One reads an array param as a JSONArray. The others
 * build the response map: jsonToResponse copies a JSONObject's entries into a map, and
 * wrapResponse nests that map under "data" next to "code" and "msg".
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import android.text.TextUtils;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.support.JsonConverter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class XBridgeUtils {

  public static final JSONArray getJsonArray(BridgeParams bridgeParams, String str) {
    ArrayParam arrayParam = BridgeParamUtils.optArray(bridgeParams, str, (ArrayParam) null, 2, (Object) null);
    // A missing array param yields an empty JSONArray instead of null.
    if (arrayParam != null) {
      return JsonConverter.instance.listToJSON(arrayParam.toList());
    }
    return new JSONArray();
  }

  public static final Map<String, Object> wrapResponse(int i, Map<String, Object> map, String str) {
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    // The marker is written into the caller's map itself, so every response's data carries
    // "bridge_version" next to the handler's fields. Example: code 1, data {"a":1} and msg null
    // give {"data":{"a":1,"bridge_version":"x-bridge"},"code":1,"msg":""}.
    map.put("bridge_version", "x-bridge");
    linkedHashMap.put("data", map);
    linkedHashMap.put("code", Integer.valueOf(i));
    if (str == null) {
      str = "";
    }
    linkedHashMap.put("msg", str);
    return linkedHashMap;
  }

  public static final Map<String, Object> jsonToResponse(int i, JSONObject jsonObject, String str) {
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    Iterator keys = jsonObject.keys();
    while (keys.hasNext()) {
      String key = (String) keys.next();
      // Empty keys and null values are skipped. JSONObject.NULL is not null, so it is kept.
      if (!TextUtils.isEmpty(key)) {
        Object opt = jsonObject.opt(key);
        if (opt != null) {
          linkedHashMap.put(key, opt);
        }
      }
    }
    return wrapResponse(i, linkedHashMap, str);
  }
}
