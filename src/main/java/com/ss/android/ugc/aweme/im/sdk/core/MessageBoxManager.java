package com.ss.android.ugc.aweme.im.sdk.core;

import android.content.Context;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.observer.ConversationBoxObserver;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    private final List<ConversationBoxObserver> observers = new CopyOnWriteArrayList<>();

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

    public void addObserver(ConversationBoxObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ConversationBoxObserver observer) {
        observers.remove(observer);
    }

    /**
     * The conversations now in the box, in the core's order.
     */
    public List<Conversation> getConversations() {
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            if (isInBox(conversation)) {
                result.add(conversation);
            }
        }
        return result;
    }

    /**
     * Reads the box again from the core's conversations and hands it to the observers.
     */
    public void refresh() {
        ArrayList<Conversation> conversations = new ArrayList<>(getConversations());
        for (ConversationBoxObserver observer : observers) {
            observer.onListChanged(conversations);
        }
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
        for (ConversationBoxObserver observer : observers) {
            if (in) {
                observer.onConversationAdded(conversation);
            } else {
                observer.removeConversation(conversation);
            }
        }
    }
}
