/*
 * Subscribes the calling page to a named event through BridgeEventDispatcher and drops its
 * subscriptions when the handler is destroyed. The bridge id comes from the NameProvider service,
 * falling back to "" when the service or its name is missing. The same id keys both the subscribe
 * call and the clear in onDestroy, so the two must resolve it the same way. Each subscription is a
 * WebBridgeEvent carrying the id, the request timestamp, the BridgeHost and, only when the id is
 * empty, the WebView.
 */
package com.bytedance.ies.xbridge.event.impl;

import com.bytedance.ies.web.provider.WebViewProvider;
import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.event.WebBridgeEvent;
import com.bytedance.ies.xbridge.event.base.SubscribeEventHandler;
import com.bytedance.ies.xbridge.event.model.SubscribeEventParams;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.api.NameProvider;

import kotlin.Metadata;

@Metadata
public final class SubscribeEventImpl extends SubscribeEventHandler {
    private final NameProvider getBridgeInfo() {
        return getService(NameProvider.class);
    }

    /**
     * Returns "" rather than null, so the length() check in handleEvent and the clear call in
     * onDestroy never receive a null id.
     */
    private final String getBridgeId() {
        String name;
        NameProvider bridgeInfo = getBridgeInfo();
        return (bridgeInfo == null || (name = bridgeInfo.getName()) == null) ? "" : name;
    }

    @Override
    public void onDestroy() {
        // Runs the superclass teardown first, then removes whatever the dispatcher holds under
        // this handler's bridge id.
        super.onDestroy();
        BridgeEventDispatcher.clear(getBridgeId());
    }

    @Override
    public void handleEvent(SubscribeEventParams subscribeEventParams, SubscribeEventHandler.SubscribeCallback subscribeCallback, BridgeContext bridgeContext) {
        String bridgeId = getBridgeId();
        String eventName = subscribeEventParams.getEventName();
        long timestamp = subscribeEventParams.timestamp;
        BridgeMethod.BridgeHost bridgeHost = getService(BridgeMethod.BridgeHost.class);
        WebViewProvider webViewProvider = getService(WebViewProvider.class);
        // The timestamp comes from the request. The WebView is passed only when the bridge id is
        // empty and a WebViewProvider exists. A missing host or provider yields null.
        BridgeEventDispatcher.subscribe(new WebBridgeEvent(bridgeId, timestamp, bridgeHost, (bridgeId.length() == 0 && webViewProvider != null) ? webViewProvider.webView : null), eventName);
        // Reports success with an empty StorageResult; mask 2 turns the null message into "".
        SubscribeEventHandler.SubscribeCallback.SubscribeCallbackDefaults.onSuccess$default(subscribeCallback, new StorageResult(), null, 2, null);
    }
}
