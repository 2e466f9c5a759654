package com.bytedance.ies.im.core.sender;

import com.bytedance.im.core.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The send requests that wait for their conversation to be created, in the order they came, per
 * conversation id.
 */
public class MessageQueue {
    private final Map<String, List<MessageInfo>> pending = new LinkedHashMap<>();

    /**
     * Holds messageInfo until its conversation is ready; conversation is the temporary one, or
     * null when there is none yet.
     */
    public synchronized void enqueue(MessageInfo messageInfo, Conversation conversation) {
        List<MessageInfo> infos = pending.get(messageInfo.conversationId);
        if (infos == null) {
            infos = new ArrayList<>();
            pending.put(messageInfo.conversationId, infos);
        }
        infos.add(messageInfo);
    }

    /**
     * Sends, in order, what waited for the conversation, and forgets it.
     */
    public void flush(Conversation conversation) {
        List<MessageInfo> infos;
        synchronized (this) {
            infos = pending.remove(conversation.getConversationId());
        }
        if (infos != null) {
            for (MessageInfo info : infos) {
                info.sendTo(conversation, true);
            }
        }
    }

    public synchronized boolean hasPending(String conversationId) {
        return pending.containsKey(conversationId);
    }

    public synchronized void clear() {
        pending.clear();
    }
}
