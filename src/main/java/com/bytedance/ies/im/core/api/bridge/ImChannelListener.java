package com.bytedance.ies.im.core.api.bridge;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.api.ws.WsChannelObserver;

import org.jetbrains.annotations.NotNull;

/**
 * Sending goes through sendMessage; WsChannelObserver instances are registered separately through
 * addObserver.
 */
public interface ImChannelListener {

    boolean isConnected();

    void sendMessage(@NotNull WsChannelMsg msg);

    void addObserver(WsChannelObserver observer);
}
