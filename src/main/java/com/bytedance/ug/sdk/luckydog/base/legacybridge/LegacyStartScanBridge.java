/*
 * Legacy-bridge entry for "luckycatStartScanTask". With a non-null context it reports a
 * shake-bridge event with an empty business name and replies code 1, "success". This method starts
 * no scan itself.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyStartScanBridge {
  public static final Companion Companion = new Companion(null);

  @BridgeMethod(value = "luckycatStartScanTask")
  public final void startScanTask(@BridgeContext IBridgeContext bridgeContext) {
    // A null context returns without reporting or replying.
    if (bridgeContext != null) {
      ShakeBridgeManager.reportShakeEvent("", "luckycatStartScanTask", "h5");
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
