/*
 * Base for the x-bridge handlers. It receives the library's raw callback, logs the handler name
 * when SdkConfigManager is in debug mode, wraps the callback in XBridgeCallbackWrapper and
 * forwards to the abstract handle each subclass implements.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import kotlin.Metadata;

@Metadata
public abstract class XBridgeBaseHandler extends BaseBridgeHandler {

  public abstract void handle(BridgeParams bridgeParams, XBridgeCallbackWrapper xBridgeCallbackWrapper, BridgeContext bridgeContext);

  /**
   * This method is final, so a subclass cannot bypass the wrapping. It only ever receives the
   * wrapper, which adds the response envelope and the debug logging.
   */
  @Override
  public final void handle(BridgeParams bridgeParams, BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
    if (SdkConfigManager.getInstance().debugMode) {
      StringBuilder sb = new StringBuilder();
      sb.append("handle ");
      sb.append(getName());
      LuckyDogLogger.info("LuckycatXBridge", sb.toString());
    }
    handle(bridgeParams, new XBridgeCallbackWrapper(bridgeCallback), bridgeContext);
  }
}
