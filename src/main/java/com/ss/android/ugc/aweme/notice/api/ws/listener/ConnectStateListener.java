/*
 * Callback for connection state changes, registered through
 * WsChannelBridgeService.registerConnectStateListener.
 */
package com.ss.android.ugc.aweme.notice.api.ws.listener;

import com.ss.android.ugc.aweme.notice.api.ws.model.WsConnectState;

public interface ConnectStateListener {
    void onConnectState(WsConnectState wsConnectState);
}
