package com.bytedance.im.core.model;

/**
 * A local change to the messages of a conversation, run by the conversation manager.
 */
public class ConversationTask {
}
