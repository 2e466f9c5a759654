package com.bytedance.im.core.client;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Message2;

/**
 * A message to be sent through the SDK.
 */
public class MessageRequest {
    public Message2 message;
    public ResultCallback2<Message2> callback;
}
