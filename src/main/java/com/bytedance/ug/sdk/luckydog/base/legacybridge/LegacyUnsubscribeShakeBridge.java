/*
 * Legacy-bridge entry for "luckycatUnSubscribeShake". With a non-null context it removes the shake
 * listener ShakeManager holds for business_id, reports the call and replies code 1, "success".
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.shake.ShakeManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyUnsubscribeShakeBridge {
  public static final Companion Companion = new Companion(null);

  @BridgeMethod(value = "luckycatUnSubscribeShake")
  public final void unsubscribeShake(@BridgeContext IBridgeContext bridgeContext,
      @BridgeParam(value = "business_id") String str) {
    if (bridgeContext != null) {
      // The reply does not depend on whether a listener existed. Removal happens before the
      // report, whereas subscribeShake reports first.
      ShakeManager.getInstance().removeShakeListener(str);
      ShakeBridgeManager.reportShakeEvent(str, "luckycatUnSubscribeShake", "h5");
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
