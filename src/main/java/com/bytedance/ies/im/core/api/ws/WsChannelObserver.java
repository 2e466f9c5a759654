/*
 * Callback contract for a WebSocket channel: a listener receives each incoming message with its
 * WsMessageInfo, each connection state change as a WsStateInfo, and error texts.
 * WsChannelObserverDefaults supplies static empty bodies that take the observer as $this, so an
 * implementation can delegate callbacks it ignores.
 */
package com.bytedance.ies.im.core.api.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.im.core.model.WsMessageInfo;

import kotlin.Metadata;

@Metadata
public interface WsChannelObserver {

    /**
     * 收到消息
     *
     * @param message 消息体
     */
    void onMessage(WsChannelMsg message, WsMessageInfo info);

    /**
     * 状态发生变化
     *
     * @param state 状态信息
     */
    void onStateChanged(WsStateInfo state);

    /**
     * 出现了错误
     */
    void onError(String error);

    @Metadata
    final class WsChannelObserverDefaults {
        public static void onError(WsChannelObserver $this, String error) {

        }

        public static void onStateChanged(WsChannelObserver $this, WsStateInfo state) {

        }

        public static void onMessage(WsChannelObserver $this, WsChannelMsg message, WsMessageInfo info) {

        }
    }
}
