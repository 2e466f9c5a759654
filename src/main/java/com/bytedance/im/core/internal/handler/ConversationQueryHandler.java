package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationIdentifier;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;

import java.util.Collections;
import java.util.List;

/**
 * Makes sure a conversation is known here: one stored locally is delivered at once unless a
 * refresh is asked for; otherwise its info is fetched from the server first. The conversation id
 * is delivered.
 */
public class ConversationQueryHandler {
    private final ResultCallback2<String> callback;

    public ConversationQueryHandler(ResultCallback2<String> callback) {
        this.callback = callback;
    }

    public void query(final String conversationId, boolean refresh) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            conversation = ConversationCache.getConversation(conversationId);
        }
        if (conversation == null) {
            // -1017: without its short id and type the server cannot be asked.
            if (callback != null) {
                callback.onFailure(ImError.from(ImPacket.createError(-1017)));
            }
            return;
        }
        if (!refresh) {
            if (callback != null) {
                callback.onSuccess(conversationId);
            }
            return;
        }
        new GetConversationInfoListHandler(new ResultCallback2<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                if (callback != null) {
                    callback.onSuccess(conversationId);
                }
            }

            @Override
            public void onFailure(ImError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        }).sendBatched(conversation.getInboxType(), Collections.singletonList(new ConversationIdentifier(conversationId,
                conversation.getConversationShortId(), conversation.getConversationType())));
    }
}
