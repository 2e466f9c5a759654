package com.bytedance.im.core.model;

/**
 * The information a message list session shows for its conversation.
 */
public class ConversationInfo {
}
