/*
 * Reports each shake-related bridge call to AppLogHelper as a "luckydog_shake_bridge" event. The
 * params are the business name, the bridge name and the bridge type.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.ug.sdk.luckydog.base.log2.AppLogHelper;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ShakeBridgeManager {
  public static void reportShakeEvent(String businessName, String bridgeName, String bridgeType) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("luckydog_business_name", businessName);
      jsonObject.put("luckydog_shake_bridge_name", bridgeName);
      jsonObject.put("luckydog_shake_bridge_type", bridgeType);
      StringBuilder sb = new StringBuilder();
      sb.append("onShakeEvent() EventName = luckydog_shake_bridge; params = ");
      sb.append(jsonObject.toString());
      LuckyDogLogger.debug("ShakeBridgeManager", sb.toString());
    } catch (JSONException e) {
      LuckyDogLogger.error("ShakeBridgeManager", e.getLocalizedMessage());
    }
    // The event is sent even if building the params threw. In that case it carries only the fields
    // that were set before the failure.
    AppLogHelper.reportEvent("luckydog_shake_bridge", jsonObject);
  }
}
