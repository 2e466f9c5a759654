package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.p_2;
import com.bytedance.ies.xbridge.x;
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
    public void handle(x params, XBridgeCallbackWrapper callback, p_2 type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatStartVibrate on call");
        // duration is read as an int and widened to long; the factor of 1 leaves it unchanged. The
        // answer follows startVibrate2's result.
        if (VibrateManager.getInstance().startVibrate2(((long) params.e("duration")) * 1)) {
            XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
        } else {
            XBridgeCallbackWrapper.respond$default(callback, 0, null, "fail", 2, null);
        }
    }
}
