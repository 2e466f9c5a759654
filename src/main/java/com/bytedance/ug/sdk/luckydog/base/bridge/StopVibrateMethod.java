/*
 * Handles luckycatStopVibrate by asking the shared VibrateManager to stop and then answering
 * success with code 1. It reads no parameters.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.shake.VibrateManager;

import kotlin.Metadata;

@Metadata
public final class StopVibrateMethod extends XBridgeBaseHandler {
    public final String name = "luckycatStopVibrate";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatStopVibrate on call");
        VibrateManager.getInstance().stopVibrate();
        // Success is sent whatever stopVibrate did, because this handler checks no result from it.
        XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
    }
}
