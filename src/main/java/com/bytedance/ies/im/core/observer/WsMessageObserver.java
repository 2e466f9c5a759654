package com.bytedance.ies.im.core.observer;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.ws.WsChannelObserver;
import com.bytedance.ies.im.core.api.ws.WsStateInfo;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.request.RequestQueueManager;
import com.bytedance.im.core.model.WsMessageInfo;

/**
 * The IM core's side of the host's ws channel: each IM frame goes to the core's request queues
 * (the answer to the request waiting under its sequence id, or a notify pushed by the server),
 * and the connection state to the client.
 */
public final class WsMessageObserver implements WsChannelObserver {
    public static final WsMessageObserver INSTANCE = new WsMessageObserver();

    private WsMessageObserver() {
    }

    @Override
    public void onMessage(WsChannelMsg message, WsMessageInfo info) {
        if (message.getPayload() == null) {
            return;
        }
        RequestQueueManager.getInstance().handleResponse(message.payloadEncoding, message.getPayload(), null);
    }

    @Override
    public void onStateChanged(WsStateInfo state) {
        ImClient.getInstance().connected = state.state == ConnectionState.CONNECTED;
    }

    @Override
    public void onError(String error) {
        ImDependencies.INSTANCE.getLoggerDepend().logWarn("WsMessageObserver", "ws error: " + error);
    }
}
