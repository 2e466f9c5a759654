package com.ss.android.ugc.aweme.im.sdk.core;

import android.content.Context;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The message box: the conversations the user moved out of the session list. Whether a
 * conversation is in the box is kept in its local ext under KEY_IN_BOX ("1" in the box), stored
 * with the conversation; the core's listeners are told of each move, so the list reads itself
 * again.
 */
public final class MessageBoxManager {
    public static final String KEY_IN_BOX = "l:in_message_box";
    /** The change type the core's listeners get for a conversation moved in or out of the box. */
    private static final int CHANGE_TYPE_SETTING = 5;

    public static final Companion Companion = new Companion(null);

    private static volatile MessageBoxManager instance;

    private MessageBoxManager() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MessageBoxManager getInstance() {
            if (instance == null) {
                synchronized (MessageBoxManager.class) {
                    if (instance == null) {
                        instance = new MessageBoxManager();
                    }
                }
            }
            return instance;
        }
    }

    public static boolean isInBox(Conversation conversation) {
        return conversation != null && "1".equals(conversation.getLocalExt().get(KEY_IN_BOX));
    }

    /**
     * Moves the conversation out of the box when it is in it (as the caller saw it, or as stored
     * here), else into it. fromSlide tells a swipe from the long-press menu.
     */
    public void moveConversationToBox(boolean inBox, String conversationId, boolean fromSlide, Context context) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            ImLog.logInfo("MessageBoxManager", "moveConversationToBox no conversation: " + conversationId);
            return;
        }
        boolean moveIn = !(inBox || isInBox(conversation));
        ImLog.logInfo("MessageBoxManager", "moveConversationToBox " + conversationId + " in=" + moveIn + " slide=" + fromSlide);
        setInBox(conversation, moveIn);
    }

    /**
     * The box was deleted: every conversation in it goes back to the session list.
     */
    public void initManager() {
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            if (isInBox(conversation)) {
                setInBox(conversation, false);
            }
        }
    }

    private void setInBox(Conversation conversation, boolean in) {
        conversation.getLocalExt().put(KEY_IN_BOX, in ? "1" : "0");
        ConversationCache.updateConversation(conversation);
        ConversationManager.getInstance().updateConversation(conversation, CHANGE_TYPE_SETTING);
    }
}
