/*
 * Bridge handler for "luckycatGetSettingsInfo". It splits the "key" param on dots and passes the
 * first three parts, along with activity_id, to ContainerHelper.getNestedContent. It replies code
 * 1 with the result under "setting". An empty or missing key replies code 0 with "key_is_null" and
 * returns before any lookup.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import android.text.TextUtils;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.webview.ContainerHelper;

import java.util.List;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@Metadata
public final class GetSettingsInfoXBridge extends XBridgeBaseHandler {
  public final String bridgeName = "luckycatGetSettingsInfo";

  @Override
  public String getName() {
    return this.bridgeName;
  }

  @Override
  public void handle(BridgeParams bridgeParams, XBridgeCallbackWrapper xBridgeCallbackWrapper,
      BridgeContext bridgeContext) {
    LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatGetSettingsInfo on call");
    String activityId = BridgeParamUtils.optString(bridgeParams, "activity_id", (String) null, 2, (Object) null);
    String key = BridgeParamUtils.optString(bridgeParams, "key", (String) null, 2, (Object) null);
    if (TextUtils.isEmpty(key)) {
      XBridgeCallbackWrapper.respond$default(xBridgeCallbackWrapper, 0, null, "key_is_null", 2, null);
      return;
    }
    // the key is a dotted path of up to three levels
    List<String> list = null;
    // Example: "a.b" splits into ["a","b"], which gives firstKey "a", secondKey "b" and thirdKey
    // null, because getOrNull returns null past the end. In "a.b.c.d" the part "d" is dropped.
    String firstKey = key != null ? CollectionsKt.getOrNull(StringsKt.split(key, new String[]{"."}, false, 0), 0) : null;
    if (key != null) {
      list = StringsKt.split(key, new String[]{"."}, false, 0);
    }
    String thirdKey = null;
    String secondKey = list != null ? CollectionsKt.getOrNull(list, 1) : null;
    if (list != null) {
      thirdKey = CollectionsKt.getOrNull(list, 2);
    }
    Object nestedContent = ContainerHelper
        .getNestedContent(activityId, firstKey, secondKey, thirdKey);
    JSONObject jsonObject = new JSONObject();
    // A failing put is only logged, and the reply below still reports code 1 without "setting". A
    // null lookup result also leaves "setting" out, because org.json's put removes the name when
    // the value is null.
    try {
      jsonObject.put("setting", nestedContent);
    } catch (Throwable th) {
      LuckyDogLogger.info("luckydog_js_tag", th.getMessage());
    }
    xBridgeCallbackWrapper.respond(1, jsonObject, "success");
  }
}
