package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A local change to the messages of a conversation, run by the conversation manager.
 */
public class ConversationTask {
    public String conversationId;
    public final List<Message2> messages = new ArrayList<>();
}
