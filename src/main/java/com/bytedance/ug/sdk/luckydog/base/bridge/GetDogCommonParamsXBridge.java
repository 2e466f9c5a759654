/*
 * Bridge handler for "luckycatGetDogCommonParams". LuckyDogFacade fills a fresh string map with
 * common parameters, and Gson serialises that map into one JSON string. The reply carries that
 * string under "dog_params" with code 1.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class GetDogCommonParamsXBridge extends XBridgeBaseHandler {
  public final String bridgeName = "luckycatGetDogCommonParams";

  @Override
  public String getName() {
    return this.bridgeName;
  }

  @Override
  public void handle(BridgeParams bridgeParams, XBridgeCallbackWrapper xBridgeCallbackWrapper,
      BridgeContext bridgeContext) {
    LuckyDogLogger.debug("LuckyDogXBridge", "luckycatGetDogCommonParams on call");
    try {
      JSONObject jsonObject = new JSONObject();
      HashMap<String, String> hashMap = new HashMap<>();
      LuckyDogFacade.putCommonParams2(hashMap);
      // The value is a JSON string rather than a nested object, so the page has to parse
      // "dog_params" a second time. An empty map gives the string "{}".
      jsonObject.put("dog_params", new Gson().toJson(hashMap));
      xBridgeCallbackWrapper.respond(1, jsonObject, "success");
    } catch (JSONException e) {
      LuckyDogLogger.error("LuckyDogXBridge", e.getLocalizedMessage());
      XBridgeCallbackWrapper.respond$default(xBridgeCallbackWrapper, 0, null, "fail", 2, null);
    }
  }
}
