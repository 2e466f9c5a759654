package com.ss.android.ugc.aweme.im.sdk.module.session;

import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;

/**
 * Whether a conversation belongs with the strangers: a single chat the IM core marks as a
 * stranger chat, or one whose core info says so.
 */
public final class StrangerChecker {
    private StrangerChecker() {
    }

    public static boolean isStranger(Conversation conversation) {
        if (conversation == null || !conversation.isSingleChat()) {
            return false;
        }
        return conversation.isStranger() || ImCoreUtils.isStrangerSingleChat(conversation.getConversationId());
    }
}
