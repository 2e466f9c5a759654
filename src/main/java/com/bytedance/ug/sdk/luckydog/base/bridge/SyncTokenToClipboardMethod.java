/*
 * Handles luckycatSyncTokenToClipboard by calling TokenUnionFacade.stopTokenUnion and then
 * answering success with code 1. No parameter is read, and this handler writes nothing to the
 * clipboard itself.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.tokenunion.TokenUnionFacade;

import kotlin.Metadata;

@Metadata
public final class SyncTokenToClipboardMethod extends XBridgeBaseHandler {
    public final String name = "luckycatSyncTokenToClipboard";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "LuckycatSyncTokenToClipboard on call");
        TokenUnionFacade.stopTokenUnion();
        // Success is sent without looking at any outcome of stopTokenUnion.
        XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
    }
}
