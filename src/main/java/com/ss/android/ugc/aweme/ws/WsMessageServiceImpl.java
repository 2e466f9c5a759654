/*
 * Implements the message websocket service by forwarding each call to the shared WebSocketManager
 * instance. Closing shuts down both that manager and the channel bridge service from
 * WsServiceHolder, while connecting only starts the manager. Each method first asks the proxy
 * whether it handles the call, and if so returns the proxy's result or stops early.
 */
package com.ss.android.ugc.aweme.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;
import com.ss.android.ugc.aweme.notice.api.ws.WsMessageService;

import kotlin.Metadata;

@Metadata
public final class WsMessageServiceImpl implements WsMessageService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.notice.api.ws.WsMessageService
    public void closeMessageWS() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41978).isSupported) {
            return;
        }
        // The manager is closed first, and the bridge close runs only if that call returns
        // normally.
        WebSocketManager.getInstance().close();
        WsServiceHolder.instance.getWsChannelBridgeService().close();
    }

    @Override // com.ss.android.ugc.aweme.notice.api.ws.WsMessageService
    public String getRealWsUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41976);
        // The proxy result is cast to String, so a supported proxy must supply a String or null.
        return proxy.isSupported ? (String) proxy.result : WebSocketManager.getInstance().getRealWsUrl();
    }

    @Override // com.ss.android.ugc.aweme.notice.api.ws.WsMessageService
    public boolean isConnected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41979);
        // The reported state comes only from the manager; the bridge service's state is not
        // consulted.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : WebSocketManager.getInstance().getConnectionState();
    }

    @Override // com.ss.android.ugc.aweme.notice.api.ws.WsMessageService
    public void connectMessageWS(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41977).isSupported) {
            return;
        }
        // The given string is passed unchanged to the manager's connect.
        WebSocketManager.getInstance().connect(str);
    }
}
