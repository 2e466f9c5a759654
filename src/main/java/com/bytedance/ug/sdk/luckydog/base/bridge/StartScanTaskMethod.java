package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.p_2;
import com.bytedance.ies.xbridge.x;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.ShakeBridgeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import kotlin.Metadata;

@Metadata
public final class StartScanTaskMethod extends XBridgeBaseHandler {
    public final String name = "luckycatStartScanTask";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(x params, XBridgeCallbackWrapper callback, p_2 type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatStartScanTask on call");
        // Reported with an empty business id and the lynx source. The call always answers success,
        // whatever the report does.
        ShakeBridgeManager.reportShakeEvent("", "luckycatStartScanTask", "lynx");
        XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
    }
}
