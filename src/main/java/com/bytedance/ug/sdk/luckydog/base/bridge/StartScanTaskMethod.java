/*
 * Handles luckycatStartScanTask by reporting a shake event through ShakeBridgeManager, with an
 * empty business id and the source lynx. It then answers success with code 1 straight away. None
 * of the call's parameters is read.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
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
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatStartScanTask on call");
        // The empty business id means this report is tied to no business and is told apart only by
        // the method name.
        ShakeBridgeManager.reportShakeEvent("", "luckycatStartScanTask", "lynx");
        XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
    }
}
