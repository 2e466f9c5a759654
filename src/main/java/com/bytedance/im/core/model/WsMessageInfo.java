package com.bytedance.im.core.model;

/**
 * When a WebSocket message reached the IM SDK: taken off the channel, and handed to the SDK.
 */
public final class WsMessageInfo {
    public final long receiveTimestamp;
    public final long handleTimestamp;

    public WsMessageInfo(long receiveTimestamp, long handleTimestamp) {
        this.receiveTimestamp = receiveTimestamp;
        this.handleTimestamp = handleTimestamp;
    }
}
