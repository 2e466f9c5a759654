package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat page's state tied to one core conversation: the latest read state reported for each
 * message of it, by message uuid.
 */
public final class PageState {
    public final Conversation conversation;
    public final Map<String, Integer> readStates = new HashMap<>();

    public PageState(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Messages of other conversations, or without a uuid, are not kept.
     */
    public final void onReadStateUpdate(Message2 message, int readState) {
        if (message == null || message.getUuid() == null
                || !android.text.TextUtils.equals(message.getConversationId(), this.conversation.getConversationId())) {
            return;
        }
        this.readStates.put(message.getUuid(), readState);
    }
}
