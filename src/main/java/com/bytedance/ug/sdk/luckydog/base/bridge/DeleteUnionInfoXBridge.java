/*
 * Bridge handler for "luckycatDeleteUnionInfo". It reads an optional activity_id from the web call
 * and asks the shared DeviceDialogManager instance to remove the union info stored for it. It then
 * replies through the wrapper with code 1 and an empty data object. The JSONException branch
 * replies code 0 with an empty data object and the message "fail".
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.device.DeviceDialogManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class DeleteUnionInfoXBridge extends XBridgeBaseHandler {
  public final String bridgeName = "luckycatDeleteUnionInfo";

  @Override
  public String getName() {
    return this.bridgeName;
  }

  @Override
  public void handle(BridgeParams bridgeParams, XBridgeCallbackWrapper xBridgeCallbackWrapper,
      BridgeContext bridgeContext) {
    LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatDeleteUnionInfo on call");
    // A missing activity_id comes back as null, and it is passed to removeAppUnionInfo unchanged.
    // This method does no check of its own.
    String activityId = BridgeParamUtils.optString(bridgeParams, "activity_id", (String) null, 2, (Object) null);
    try {
      // keeps the JSONException handler reachable for the compiler
      if (false) {
        throw (JSONException) null;
      }
      JSONObject jsonObject = new JSONObject();
      DeviceDialogManager.getInstance().removeAppUnionInfo(activityId);
      xBridgeCallbackWrapper.respond(1, jsonObject, "success");
    } catch (JSONException e) {
      LuckyDogLogger.error("LuckyDogXBridge", e.getLocalizedMessage());
      XBridgeCallbackWrapper.respond$default(xBridgeCallbackWrapper, 0, null, "fail", 2, null);
    }
  }
}
