// Stands for the send callback of the maker's WebSocket channel SDK (wschannel): told whether a
// message went out on the channel.
package com.bytedance.common.wschannel;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface MsgSendListener {
    void onSendResult(WsChannelMsg msg, boolean success);
}
