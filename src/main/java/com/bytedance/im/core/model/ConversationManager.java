package com.bytedance.im.core.model;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.MarkConversationReadHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the conversations loaded in memory, keyed by conversation id, and tells the registered
 * listeners of each change.
 */
public class ConversationManager {
    private static volatile ConversationManager instance;

    private final Map<String, Conversation> conversationMap = new ConcurrentHashMap<>();
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean allLoaded;
    public volatile boolean initialized;
    public List<ConversationFilter> filters;

    public static ConversationManager getInstance() {
        if (instance == null) {
            synchronized (ConversationManager.class) {
                if (instance == null) {
                    instance = new ConversationManager();
                }
            }
        }
        return instance;
    }

    public static ConversationManager inst() {
        return getInstance();
    }

    public void addListener(ConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConversationListener listener) {
        listeners.remove(listener);
    }

    public Conversation getConversation(String conversationId) {
        return conversationId == null ? null : conversationMap.get(conversationId);
    }

    /**
     * Hands the conversation in memory, or null when there is none, to the callback.
     */
    public void getConversation(String conversationId, ResultCallback2<Conversation> callback) {
        if (callback != null) {
            callback.onSuccess(getConversation(conversationId));
        }
    }

    public Conversation getConversationInfo(String conversationId) {
        return getConversation(conversationId);
    }

    public void markConversationRead(String conversationId) {
        new MarkConversationReadHandler().markRead(conversationId);
    }

    public Conversation getConversationOrNull(String conversationId) {
        return getConversation(conversationId);
    }

    public boolean hasConversation(String conversationId) {
        return getConversation(conversationId) != null;
    }

    public Conversation getConversationById(long conversationShortId) {
        for (Conversation conversation : conversationMap.values()) {
            if (conversation.getConversationShortId() == conversationShortId) {
                return conversation;
            }
        }
        return null;
    }

    public Map<String, Conversation> getConversationMap() {
        return conversationMap;
    }

    public List<Conversation> getAllConversations() {
        return new ArrayList<>(conversationMap.values());
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    public void onInitFinished(boolean success) {
        initialized = success;
    }

    public void addConversation(Conversation conversation) {
        if (conversation == null || conversation.getConversationId() == null) {
            return;
        }
        boolean isNew = conversationMap.put(conversation.getConversationId(), conversation) == null;
        if (isNew) {
            for (ConversationListener listener : listeners) {
                listener.onJoinConversation(conversation);
            }
        }
    }

    public void updateConversation(Conversation conversation, int changeType) {
        if (conversation == null || conversation.getConversationId() == null) {
            return;
        }
        conversationMap.put(conversation.getConversationId(), conversation);
        notifyUpdate(conversation, changeType);
    }

    public void updateConversations(boolean notify, int changeType, Conversation... conversations) {
        if (conversations == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            if (conversation != null && conversation.getConversationId() != null) {
                conversationMap.put(conversation.getConversationId(), conversation);
                if (notify) {
                    notifyUpdate(conversation, changeType);
                }
            }
        }
    }

    public void removeConversation(String conversationId) {
        Conversation removed = conversationId == null ? null : conversationMap.remove(conversationId);
        if (removed != null) {
            for (ConversationListener listener : listeners) {
                listener.onDeleteConversation(removed);
            }
        }
    }

    public void removeConversations(List<String> conversationIds) {
        if (conversationIds != null) {
            for (String conversationId : conversationIds) {
                removeConversation(conversationId);
            }
        }
    }

    public void setStatus(Conversation conversation, int changeType) {
        updateConversation(conversation, changeType);
    }

    public void notifyUpdate(Conversation conversation, int changeType) {
        if (conversation == null) {
            return;
        }
        for (ConversationListener listener : listeners) {
            listener.onUpdateConversation(conversation, changeType);
        }
    }

    public void notifyChanged(int changeType, Conversation... conversations) {
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                notifyUpdate(conversation, changeType);
            }
        }
    }

    public void notifyChange(int changeType, Conversation[] conversations) {
        notifyChanged(changeType, conversations);
    }

    /**
     * Puts the conversations loaded at start-up in memory and hands them to the listeners at once.
     */
    public void notifyConversationsLoaded(List<Conversation> others, List<Conversation> inbox, List<Conversation> strangers) {
        putAll(others);
        putAll(inbox);
        putAll(strangers);
        allLoaded = true;
        for (ConversationListener listener : listeners) {
            listener.onQueryConversation(conversationMap);
        }
    }

    private void putAll(Collection<Conversation> conversations) {
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                if (conversation != null && conversation.getConversationId() != null) {
                    conversationMap.put(conversation.getConversationId(), conversation);
                }
            }
        }
    }

    public void saveParticipants(String conversationId, List<ConversationParticipant> participants) {
        for (ConversationListener listener : listeners) {
            listener.onLoadMembers(conversationId, participants);
        }
    }

    public void notifyParticipantsChanged(List<ConversationParticipant> participants) {
        for (ConversationListener listener : listeners) {
            listener.onAddMembers(participants);
        }
    }

    public void onMembersRemoved(List<ConversationParticipant> participants) {
        for (ConversationListener listener : listeners) {
            listener.onRemoveMembers(participants);
        }
    }

    public void updateMembers(List<ConversationParticipant> participants) {
        for (ConversationListener listener : listeners) {
            listener.onUpdateMembers(participants);
        }
    }

    public void updateParticipants(List<ConversationParticipant> participants) {
        updateMembers(participants);
    }
}
