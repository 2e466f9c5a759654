package com.bytedance.im.core.model;

/**
 * A filter the host sets on the conversation list that ConversationManager keeps.
 */
public interface ConversationFilter {
}
