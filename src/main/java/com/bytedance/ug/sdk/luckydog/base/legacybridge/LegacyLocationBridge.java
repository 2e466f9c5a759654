/*
 * Legacy-bridge entry for "luckycatStartLocation". With a non-null context it builds a
 * LocationRequest holding business_id, the current time in milliseconds and the context. This
 * method sends no reply itself.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyLocationBridge {
  public static final Companion Companion = new Companion(null);

  @BridgeMethod(value = "luckycatStartLocation")
  public final void startLocation(@BridgeContext IBridgeContext bridgeContext,
      @BridgeParam(value = "business_id") String str) {
    // A null context does nothing at all.
    if (bridgeContext != null) {
      new LocationRequest(str, System.currentTimeMillis(), bridgeContext);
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
