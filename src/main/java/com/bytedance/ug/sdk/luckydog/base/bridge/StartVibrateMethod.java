package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.shake.VibrateManager;

import kotlin.Metadata;

@Metadata
public final class StartVibrateMethod extends XBridgeBaseHandler {
    public final String name = "luckycatStartVibrate";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatStartVibrate on call");
        // duration is read as an int and widened to long; the factor of 1 leaves it unchanged. The
        // answer follows startVibrate's result.
        if (VibrateManager.getInstance().startVibrate(((long) params.getInt("duration")) * 1)) {
            XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
        } else {
            XBridgeCallbackWrapper.respond$default(callback, 0, null, "fail", 2, null);
        }
    }
}
