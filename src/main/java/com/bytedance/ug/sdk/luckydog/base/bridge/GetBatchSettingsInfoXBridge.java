/*
 * Bridge handler for "luckycatGetBatchSettingsInfo". It converts the "keys" array param to a
 * JSONArray and lets BatchSettingsHelper parse it into a key list. If that list has entries, it
 * replies code 1 with the settings BatchSettingsHelper builds for the activity_id and those keys.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.webview.BatchSettingsHelper;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata
public final class GetBatchSettingsInfoXBridge extends XBridgeBaseHandler {
  public final String bridgeName = "luckycatGetBatchSettingsInfo";

  @Override
  public String getName() {
    return this.bridgeName;
  }

  @Override
  public void handle(BridgeParams bridgeParams, XBridgeCallbackWrapper xBridgeCallbackWrapper,
      BridgeContext bridgeContext) {
    LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatGetBatchSettingsInfo on call");
    String activityId = BridgeParamUtils.optString(bridgeParams, "activity_id", (String) null, 2, (Object) null);
    ArrayList parseKeys = BatchSettingsHelper.INSTANCE
        .parseKeys(XBridgeUtils.getJsonArray(bridgeParams, "keys"));
    // A null or empty parsed list replies code 0 with an empty data object and "msg_is_null", and
    // no settings are built.
    if (parseKeys != null && !parseKeys.isEmpty()) {
      xBridgeCallbackWrapper.respond(1,
          BatchSettingsHelper.INSTANCE.buildSettings(activityId, parseKeys), "success");
    } else {
      XBridgeCallbackWrapper.respond$default(xBridgeCallbackWrapper, 0, null, "msg_is_null", 2, null);
    }
  }
}
