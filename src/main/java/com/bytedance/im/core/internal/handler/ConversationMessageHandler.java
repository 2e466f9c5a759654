package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.MemberIdUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens the conversation of an inbox with the given members: the single chat with one user, or the
 * group made of the signed-in user and the invitees. The stored conversation is delivered; the
 * request protocol has no body for creating one on the server, so a conversation not stored here
 * fails with -1017.
 */
public class ConversationMessageHandler {
    private final ResultCallback2<Conversation> callback;

    public ConversationMessageHandler(ResultCallback2<Conversation> callback) {
        this.callback = callback;
    }

    /** The group of the signed-in user and the invitees; reason and ext are not stored. */
    public void create(int inboxType, List<Long> invitees, String reason, Map<String, String> ext,
            RequestObserver observer) {
        Set<Long> members = new HashSet<>();
        if (invitees != null) {
            members.addAll(invitees);
        }
        members.add(CoreUtils.getCurrentUserId());
        find(inboxType, 0L, members);
    }

    /** The single chat with the user uid. */
    public void create(int inboxType, long uid, RequestObserver observer) {
        find(inboxType, uid, null);
    }

    private void find(final int inboxType, final long uid, final Set<Long> members) {
        TaskExecutor.execute(new AsyncTask2<Conversation>() {
            @Override
            public Conversation onRun() {
                for (String conversationId : ConversationCache.getConversationIds()) {
                    Conversation conversation = ConversationCache.getConversation(conversationId);
                    if (conversation == null || conversation.getInboxType() != inboxType) {
                        continue;
                    }
                    if (members == null) {
                        if (conversation.getConversationType() == ConversationType.SINGLE
                                && MemberIdUtils.getMemberId(conversationId) == uid) {
                            return conversation;
                        }
                    } else if (conversation.getConversationType() == ConversationType.GROUP_CHAT
                            && conversation.getMemberIds() != null
                            && members.equals(new HashSet<>(conversation.getMemberIds()))) {
                        return conversation;
                    }
                }
                return null;
            }
        }, new TaskCallback<Conversation>() {
            @Override
            public void onCallback(Conversation conversation) {
                if (callback == null) {
                    return;
                }
                if (conversation == null) {
                    // -1017: no such conversation here.
                    callback.onFailure(ImError.from(ImPacket.createError(-1017)));
                } else {
                    callback.onSuccess(conversation);
                }
            }
        });
    }
}
