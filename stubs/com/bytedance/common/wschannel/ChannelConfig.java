// Stands for the channel config of the maker's WebSocket channel SDK (wschannel): a prepared
// channel description, registered as is with WsChannelSdk2.registerChannel.
package com.bytedance.common.wschannel;

public class ChannelConfig {
    public final ChannelInfo info;

    public ChannelConfig(ChannelInfo info) {
        this.info = info;
    }
}
