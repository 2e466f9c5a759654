/*
 * Legacy-bridge entry for "luckycatStopVibrate". With a non-null context it tells the shared
 * VibrateManager to stop vibrating and then replies code 1, "success".
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.shake.VibrateManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyStopVibrateBridge {

  public static final Companion Companion = new Companion(null);

  @BridgeMethod(value = "luckycatStopVibrate")
  public final void stopVibrate(@BridgeContext IBridgeContext bridgeContext) {
    // The reply is success every time. Nothing from stopVibrate affects it, whether or not a
    // vibration was running.
    if (bridgeContext != null) {
      // The stop call comes first, so the page is answered only after stopVibrate returns.
      VibrateManager.getInstance().stopVibrate();
      bridgeContext.callback(BridgeResults.buildResult(1, null, "success"));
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
