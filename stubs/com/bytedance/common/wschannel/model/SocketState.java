// Stands for the socket state model of the maker's WebSocket channel SDK (wschannel): the details
// of a connection event, read back from the JSON handed with it (see WsChannel.stateJson).
package com.bytedance.common.wschannel.model;

import org.json.JSONObject;

public class SocketState {
    public int channelId;
    public int channelType;
    public int connectionType;
    public int connectionState;
    public String connectionUrl;
    public String error;

    public static SocketState fromJson(JSONObject json) {
        SocketState state = new SocketState();
        if (json == null) {
            return state;
        }
        state.channelId = json.optInt("channel_id");
        state.channelType = json.optInt("channel_type");
        state.connectionType = json.optInt("connection_type");
        state.connectionState = json.optInt("connection_state");
        state.connectionUrl = json.optString("url");
        state.error = json.optString("error");
        return state;
    }

    @Override
    public String toString() {
        return "SocketState(channelId=" + channelId + ", channelType=" + channelType + ", connectionType="
                + connectionType + ", connectionState=" + connectionState + ", connectionUrl=" + connectionUrl
                + ", error=" + error + ')';
    }
}
