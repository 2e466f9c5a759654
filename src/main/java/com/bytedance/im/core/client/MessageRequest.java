package com.bytedance.im.core.client;

/**
 * A message to be sent through the SDK.
 */
public class MessageRequest {
}
