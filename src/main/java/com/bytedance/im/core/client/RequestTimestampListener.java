package com.bytedance.im.core.client;

import com.bytedance.im.core.model.RequestTimestamp;

/**
 * Receives the client and server times of each request answered on its first send.
 */
public interface RequestTimestampListener {
    void onTimestamp(RequestTimestamp timestamp);
}
