/*
 * Wraps the library's bridge callback. respond turns a code, JSON data and a message into the
 * response map through XBridgeUtils.jsonToResponse. onResult logs each entry in debug mode and
 * then passes the map to the wrapped callback. respond$default lets handlers omit data or message
 * by setting a flag bit.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class XBridgeCallbackWrapper implements BridgeMethod.BridgeCallback {

  public final BridgeMethod.BridgeCallback callback;

  // flag 2 falls back to an empty data object, flag 4 to an empty message
  public static void respond$default(XBridgeCallbackWrapper xBridgeCallbackWrapper, int i,
      JSONObject jsonObject, String str, int flags, Object marker) {
    // Example: respond$default(w, 0, null, "fail", 2, null) sends code 0, data {} and "fail". Flag
    // 4 is unset, so the message is kept, and the last argument is ignored.
    if ((flags & 2) != 0) {
      jsonObject = new JSONObject();
    }
    if ((flags & 4) != 0) {
      str = "";
    }
    xBridgeCallbackWrapper.respond(i, jsonObject, str);
  }

  public XBridgeCallbackWrapper(BridgeMethod.BridgeCallback bridgeCallback) {
    this.callback = bridgeCallback;
  }

  @Override
  public void onResult(Map<String, Object> map) {
    // Logging only reads the map, and the wrapped callback receives it afterwards in every mode.
    if (SdkConfigManager.getInstance().debugMode) {
      for (Map.Entry<String, Object> entry : map.entrySet()) {
        StringBuilder sb = new StringBuilder();
        sb.append("key: ");
        Object value = null;
        sb.append(entry != null ? entry.getKey() : null);
        sb.append(" value : ");
        if (entry != null) {
          value = entry.getValue();
        }
        sb.append(value);
        LuckyDogLogger.info("LuckycatXBridge", sb.toString());
      }
    }
    this.callback.onResult(map);
  }

  public final void respond(int i, JSONObject jsonObject, String str) {
    onResult(XBridgeUtils.jsonToResponse(i, jsonObject, str));
  }
}
