package com.bytedance.ies.im.core.api.bridge;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.api.ws.WsChannelObserver;

import org.jetbrains.annotations.NotNull;

/**
 * Sending goes through sendMessage; WsChannelObserver instances are registered separately through
 * registerObserver.
 */
public interface ImChannelListener {

    boolean isChannelOpen();

    void sendMessage(@NotNull WsChannelMsg msg);

    void registerObserver(WsChannelObserver observer);
}
