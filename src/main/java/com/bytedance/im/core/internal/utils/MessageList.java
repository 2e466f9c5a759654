package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.Message2;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached recent messages of one conversation. update puts a changed message in place of the
 * one with the same uuid, or adds it when the list has none.
 */
public final class MessageList {
    public final List<Message2> messages;

    public MessageList(List<Message2> messages) {
        this.messages = new ArrayList<>(messages);
    }

    public synchronized void update(Message2 message) {
        for (int i = 0; i < messages.size(); i++) {
            if (android.text.TextUtils.equals(messages.get(i).getUuid(), message.getUuid())) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
    }

    @Override
    public String toString() {
        return "MessageList(size=" + messages.size() + ")";
    }
}
