/*
 * Legacy-bridge entry for "luckycatStopScanTask". With a non-null context it reports a
 * shake-bridge event with an empty business name and replies code 1, "success".
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyStopScanBridge {
  public static final Companion Companion = new Companion(null);

  /**
   * The Java method is named startScanTask, but the registered bridge name is
   * "luckycatStopScanTask". Pages reach it through the annotation value, not the method name.
   */
  @BridgeMethod(value = "luckycatStopScanTask")
  public final void startScanTask(@BridgeContext IBridgeContext bridgeContext) {
    if (bridgeContext != null) {
      ShakeBridgeManager.reportShakeEvent("", "luckycatStopScanTask", "h5");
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
