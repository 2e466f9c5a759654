/*
 * Handles luckycatStartLocation by reading the optional business_id parameter and building a
 * StartLocationTask from that id, the call time in milliseconds and the bridge callback.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import kotlin.Metadata;

@Metadata
public final class StartLocationMethod extends XBridgeBaseHandler {
    public final String name = "luckycatStartLocation";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatStartLocation on call");
        String businessId = BridgeParamUtils.optString(params, "business_id", (String) null, 2, (Object) null);
        // The callback is handed to the task, and handle itself sends no answer to the caller.
        new StartLocationTask(businessId, System.currentTimeMillis(), callback);
    }
}
