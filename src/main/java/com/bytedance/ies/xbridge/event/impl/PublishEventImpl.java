/*
 * Publishes an event by passing the parsed name, the request's timestamp and the nested params to
 * BridgeEventDispatcher as a BridgeEvent, then reports success with an empty StorageResult.
 */
package com.bytedance.ies.xbridge.event.impl;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.event.BridgeEvent;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.event.base.PublishEventHandler;
import com.bytedance.ies.xbridge.event.model.PublishEventParams;
import com.bytedance.ies.xbridge.model.results.StorageResult;

import kotlin.Metadata;

@Metadata
public final class PublishEventImpl extends PublishEventHandler {
    @Override
    public void handleEvent(PublishEventParams publishEventParams, PublishEventHandler.PublishCallback publishCallback, BridgeContext bridgeContext) {
        // The success reply is sent only after dispatch returns.
        BridgeEventDispatcher.dispatch(new BridgeEvent(publishEventParams.getEventName(), publishEventParams.timestamp, publishEventParams.params));
        // Mask 2 with a null message means the caller receives an empty message string.
        PublishEventHandler.PublishCallback.PublishCallbackDefaults.onSuccess$default(publishCallback, new StorageResult(), null, 2, null);
    }
}
