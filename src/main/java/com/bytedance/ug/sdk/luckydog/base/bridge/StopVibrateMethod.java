package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.p_2;
import com.bytedance.ies.xbridge.x;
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
    public void handle(x params, XBridgeCallbackWrapper callback, p_2 type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatStopVibrate on call");
        // Stopping gives no result to check, so this call always reports success.
        VibrateManager.getInstance().stopVibrate2();
        XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
    }
}
