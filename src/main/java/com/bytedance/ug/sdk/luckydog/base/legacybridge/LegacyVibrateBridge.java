package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.shake.VibrateManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyVibrateBridge {

  public static final Companion Companion = new Companion(null);

  /**
   * "duration" goes to startVibrate unchanged, so its unit and limits are decided there. The code
   * is 1 when that returns true and 0 otherwise. A null context means no vibration at all.
   */
  @BridgeMethod(value = "luckycatStartVibrate")
  public final void startVibrate(@BridgeContext IBridgeContext bridgeContext,
      @BridgeParam(value = "duration") long duration) {
    if (bridgeContext != null) {
      if (VibrateManager.getInstance().startVibrate(duration)) {
        bridgeContext.callback(BridgeResults.buildResult(1, null, "success"));
      } else {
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
