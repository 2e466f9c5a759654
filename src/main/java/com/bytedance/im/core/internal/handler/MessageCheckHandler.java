package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;

/**
 * Checks a message against the stranger state of its conversation: a message of the user's own
 * in a stranger's conversation takes that conversation out of the stranger box. The message is
 * delivered.
 */
public class MessageCheckHandler {
    private final boolean stranger;
    private final ResultCallback2<Message2> callback;

    public MessageCheckHandler(boolean stranger, ResultCallback2<Message2> callback) {
        this.stranger = stranger;
        this.callback = callback;
    }

    public void check(Message2 message, boolean fromSelf) {
        if (stranger && fromSelf) {
            ConversationCache.updateStranger(message.getConversationId(), 0);
            Conversation conversation = ConversationManager.getInstance().getConversation(message.getConversationId());
            if (conversation != null) {
                conversation.setStranger(false);
                ConversationManager.getInstance().updateConversation(conversation, 2);
            }
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
