/*
 * Removes the calling page's subscription to a named event from BridgeEventDispatcher. It builds a
 * WebBridgeEvent from the same kinds of values as the subscribe handler: the NameProvider bridge
 * id (or "" when unavailable), the BridgeHost, and the WebView only when that id is empty. Unlike
 * subscribe, the timestamp is the current clock time, because the unsubscribe request carries
 * none.
 */
package com.bytedance.ies.xbridge.event.impl;

import android.webkit.WebView;

import com.bytedance.ies.web.provider.WebViewProvider;
import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.event.WebBridgeEvent;
import com.bytedance.ies.xbridge.event.base.UnsubscribeEventHandler;
import com.bytedance.ies.xbridge.event.model.UnsubscribeEventParams;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.api.NameProvider;

import kotlin.Metadata;

@Metadata
public class UnsubscribeEventImpl extends UnsubscribeEventHandler {
    private final NameProvider getBridgeInfo() {
        return getService(NameProvider.class);
    }

    private final String getBridgeId() {
        String name;
        NameProvider bridgeInfo = getBridgeInfo();
        // A missing NameProvider or a null name both give "", which then selects the WebView
        // branch in handleEvent.
        return (bridgeInfo == null || (name = bridgeInfo.getName()) == null) ? "" : name;
    }

    @Override
    public void handleEvent(UnsubscribeEventParams unsubscribeEventParams, UnsubscribeEventHandler.UnsubscribeCallback unsubscribeCallback, BridgeContext bridgeContext) {
        String eventName = unsubscribeEventParams.getEventName();
        String bridgeId = getBridgeId();
        // UnsubscribeEventParams has no timestamp, so the device clock in milliseconds fills that
        // field of the WebBridgeEvent.
        long currentTimeMillis = System.currentTimeMillis();
        BridgeMethod.BridgeHost bridgeHost = getService(BridgeMethod.BridgeHost.class);
        WebViewProvider webViewProvider;
        WebView webView;
        // the WebView is only looked up when there is no bridge id
        if (bridgeId.length() == 0 && (webViewProvider = getService(WebViewProvider.class)) != null) {
            webView = webViewProvider.webView;
        } else {
            webView = null;
        }
        // A missing BridgeHost service is passed on as null, just as a missing WebView is.
        BridgeEventDispatcher.unsubscribe(new WebBridgeEvent(bridgeId, currentTimeMillis, bridgeHost, webView), eventName);
        // Success is reported with an empty StorageResult and, through mask 2, an empty message.
        UnsubscribeEventHandler.UnsubscribeCallback.UnsubscribeCallbackDefaults.onSuccess$default(unsubscribeCallback, new StorageResult(), null, 2, null);
    }
}
