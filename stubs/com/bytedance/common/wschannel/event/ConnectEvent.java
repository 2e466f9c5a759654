// Stands for the connect event of the maker's WebSocket channel SDK (wschannel): the new state of
// a channel, handed to OnMessageReceiveListener.onReceiveConnectEvent with its details as JSON.
package com.bytedance.common.wschannel.event;

public class ConnectEvent {
    public final ConnectionState connectionState;

    public ConnectEvent(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public String toString() {
        return "ConnectEvent(connectionState=" + connectionState + ')';
    }
}
