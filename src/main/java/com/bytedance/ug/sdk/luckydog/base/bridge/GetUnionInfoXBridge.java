/*
 * Bridge handler for "luckycatGetUnionInfo". It looks up the account conflict info that
 * DeviceDialogManager holds for the given activity_id and replies code 1. When the info exists,
 * four fields are copied from it; when it does not, the data object is empty. A JSONException
 * while copying replies code 0 with "fail".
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
public final class GetUnionInfoXBridge extends XBridgeBaseHandler {
  public final String bridgeName = "luckycatGetUnionInfo";

  @Override
  public String getName() {
    return this.bridgeName;
  }

  @Override
  public void handle(BridgeParams bridgeParams, XBridgeCallbackWrapper xBridgeCallbackWrapper,
      BridgeContext bridgeContext) {
    LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatGetUnionInfo on call");
    String activityId = BridgeParamUtils.optString(bridgeParams, "activity_id", (String) null, 2, (Object) null);
    try {
      JSONObject jsonObject = new JSONObject();
      DeviceDialogManager.AccountConflictInfo fromAppUnionInfo2 = DeviceDialogManager.getInstance()
          .getFromAppUnionInfo(activityId);
      // The mapping is fromAid to "from_app_id", hash to "from_act_hash", deviceId to
      // "current_app_id" and latestHash to "current_act_hash". Pages read these JSON names, so
      // renaming either side changes what they receive.
      if (fromAppUnionInfo2 != null) {
        jsonObject.put("from_app_id", fromAppUnionInfo2.fromAid);
        jsonObject.put("from_act_hash", fromAppUnionInfo2.hash);
        jsonObject.put("current_app_id", fromAppUnionInfo2.deviceId);
        jsonObject.put("current_act_hash", fromAppUnionInfo2.latestHash);
        StringBuilder sb = new StringBuilder();
        sb.append("LuckycatGetUnionInfo() 返回冲突信息 fromAid = ");
        sb.append(fromAppUnionInfo2.fromAid);
        LuckyDogLogger.debug("LuckyDogXBridge", sb.toString());
      } else {
        LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatGetUnionInfo() 没有冲突信息");
      }
      xBridgeCallbackWrapper.respond(1, jsonObject, "success");
    } catch (JSONException e) {
      LuckyDogLogger.error("LuckyDogXBridge", e.getLocalizedMessage());
      XBridgeCallbackWrapper.respond$default(xBridgeCallbackWrapper, 0, null, "fail", 2, null);
    }
  }
}
