// Stands for the channel registry of the maker's WebSocket channel SDK (wschannel): each
// registration opens one channel (see WsChannel) and hands its messages and states to the listener.
package com.bytedance.common.wschannel;

import android.content.Context;

import com.bytedance.common.wschannel.app.OnMessageReceiveListener;

public final class WsChannelSdk2 {
    private WsChannelSdk2() {
    }

    public static WsChannel registerChannel(Context context, ChannelInfo info, OnMessageReceiveListener listener) {
        WsChannel channel = new WsChannel(info, listener != null ? listener : WsChannelSdk.defaultListener);
        WsChannelSdk.channels.add(channel);
        channel.connect();
        return channel;
    }

    public static WsChannel registerChannel(Context context, ChannelConfig config, OnMessageReceiveListener listener) {
        return registerChannel(context, config.info, listener);
    }
}
