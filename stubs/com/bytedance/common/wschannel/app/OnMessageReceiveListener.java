// Stands for the receive callback of the maker's WebSocket channel SDK (wschannel): each message
// of a registered channel, and each change of its connection state with the details as JSON.
package com.bytedance.common.wschannel.app;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

public interface OnMessageReceiveListener {
    void onReceiveMsg(WsChannelMsg msg);

    void onReceiveConnectEvent(ConnectEvent event, JSONObject data);
}
