/*
 * Legacy-bridge counterpart of the x-bridge "luckycatGetUnionInfo" handler. It fetches
 * DeviceDialogManager's conflict info for activity_id and answers through IBridgeContext with
 * BridgeResults instead of the wrapper. It uses the same four JSON field names. Failure replies
 * say "failed" here, where the x-bridge version says "fail", and the exception is logged at debug
 * level.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.device.DeviceDialogManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyUnionInfoBridge {
  public static final Companion Companion = new Companion(null);

  @BridgeMethod(value = "luckycatGetUnionInfo")
  public final void getUnionInfo(@BridgeContext IBridgeContext bridgeContext,
      @BridgeParam(value = "activity_id") String str) {
    // A null context means no lookup and no reply.
    if (bridgeContext != null) {
      try {
        JSONObject jsonObject = new JSONObject();
        DeviceDialogManager.AccountConflictInfo fromAppUnionInfo2 =
            DeviceDialogManager.getInstance().getFromAppUnionInfo(str);
        // A missing conflict is not an error, and the reply is code 1 with an empty object.
        if (fromAppUnionInfo2 != null) {
          jsonObject.put("from_app_id", fromAppUnionInfo2.fromAid);
          jsonObject.put("from_act_hash", fromAppUnionInfo2.hash);
          jsonObject.put("current_app_id", fromAppUnionInfo2.deviceId);
          jsonObject.put("current_act_hash", fromAppUnionInfo2.latestHash);
          LuckyDogLogger.debug("LuckycatGetUnionInfoModule",
              "getUnionInfo() 返回冲突信息 fromAid = " + fromAppUnionInfo2.fromAid);
        } else {
          LuckyDogLogger.debug("LuckycatGetUnionInfoModule", "LuckycatGetUnionInfo() 没有冲突信息");
        }
        bridgeContext.callback(BridgeResults.buildResult(1, jsonObject, "success"));
      } catch (JSONException e) {
        LuckyDogLogger.debug("LuckycatGetUnionInfoModule", e.getLocalizedMessage());
        bridgeContext.callback(BridgeResults.buildResult(0, null, "failed"));
      }
    }
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
