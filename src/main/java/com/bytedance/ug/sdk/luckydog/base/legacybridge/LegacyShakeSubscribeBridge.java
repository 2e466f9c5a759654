/*
 * Legacy-bridge entry for "luckycatSubscribeShake" that also serves as the shake listener.
 * subscribeShake reports the call, registers this object with ShakeManager under business_id and
 * type, and replies according to whether registration succeeded. When refresh is invoked, it posts
 * a "luckycatOnShake" event with an empty payload to the web view.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.shake.ShakeManager;
import com.bytedance.ug.sdk.luckydog.base.webview.WebViewEventUtil;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LegacyShakeSubscribeBridge implements Refresher {

  public static final Companion Companion = new Companion(null);

  @Override
  public void refresh() {
    LuckyDogLogger.debug("LuckycatSubscribeShakeModule", "hearShake() on call");
    WebViewEventUtil.postEventNoop("luckycatOnShake", new JSONObject());
  }

  @BridgeMethod(value = "luckycatSubscribeShake")
  public final void subscribeShake(@BridgeContext IBridgeContext bridgeContext,
      @BridgeParam(value = "type") int i,
      @BridgeParam(value = "business_id") String str) {
    if (bridgeContext != null) {
      // The report is sent before registering, so it is logged even when addShakeListener2 returns
      // false and the reply is code 0, "failed".
      ShakeBridgeManager.reportShakeEvent(str, "luckycatSubscribeShake", "h5");
      if (ShakeManager.getInstance().addShakeListener2(str, i, this)) {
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
