/*
 * Handles luckycatUnSubscribeShake, the counterpart of the shake subscription. It reads the
 * optional business_id, reports the call through ShakeBridgeManager and asks ShakeManager to
 * remove the listener kept under that id. Success with code 1 is sent whether or not a listener
 * was there.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.ShakeBridgeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.shake.ShakeManager;

import kotlin.Metadata;

@Metadata
public final class UnsubscribeShakeMethod extends XBridgeBaseHandler {
    public final String name = "luckycatUnSubscribeShake";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatUnsubscribeShake on call");
        String businessId = BridgeParamUtils.optString(params, "business_id", (String) null, 2, (Object) null);
        ShakeBridgeManager.reportShakeEvent(businessId, "luckycatUnSubscribeShake", "lynx");
        // Removal is keyed only by business id, so the shake type given at subscribe time plays no
        // part here.
        ShakeManager.getInstance().removeShakeListener(businessId);
        XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
    }
}
