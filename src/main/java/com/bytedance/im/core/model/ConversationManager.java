/*
 * Process-wide singleton that keeps the in-memory conversations in a concurrent map keyed by
 * conversation id, and a copy-on-write list of listeners that it tells of changes. Adds, updates
 * and removals change the map first, then call each listener synchronously on the caller's thread.
 * Network and storage work goes to HandlerCenter, MessageCache or ConversationDao; the manager
 * itself keeps only the map and the allLoaded and initialized flags. Two lookups fall back to
 * another source and then keep the result in memory: fetchConversation reads the local store, and
 * clearConversation asks the server.
 */
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.MessageRequest;
import com.bytedance.im.core.client.callback.ConversationListCallback;
import com.bytedance.im.core.client.callback.ConversationUpdateCallback;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.handler.GetConversationInfoListHandler;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.handler.MarkConversationReadHandler;
import com.bytedance.im.core.proto.SortType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the conversations loaded in memory, keyed by conversation id, and tells the registered
 * listeners of each change.
 */
public class ConversationManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly built instance.
     */
    private static volatile ConversationManager instance;

    /**
     * ConcurrentHashMap rejects null keys and values, which is why each put below first checks the
     * conversation and its id.
     */
    private final Map<String, Conversation> conversationMap = new ConcurrentHashMap<>();
    /**
     * Each loop over this list iterates a snapshot, so a listener can add or remove listeners
     * during a notification without a ConcurrentModificationException.
     */
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by setAllLoaded and by notifyConversationsLoaded; volatile so readers on other threads
     * see the latest write.
     */
    public volatile boolean allLoaded;
    /**
     * Holds the success flag passed to onInitFinished.
     */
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
        // The contains check stops a listener from being registered twice, so it is called once
        // per event; a null listener is ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConversationListener listener) {
        listeners.remove(listener);
    }

    public Conversation getConversation(String conversationId) {
        // The null guard is required because ConcurrentHashMap.get throws on a null key.
        return conversationId == null ? null : conversationMap.get(conversationId);
    }

    /**
     * Hands the conversation in memory, or null when there is none, to the callback.
     */
    public void getConversation(String conversationId, ResultCallback2<Conversation> callback) {
        // The callback runs synchronously, before this method returns.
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

    /**
     * A linear scan over every conversation in memory. If two conversations share a short id, the
     * one returned depends on the map's unspecified iteration order.
     */
    public Conversation getConversationById(long conversationShortId) {
        for (Conversation conversation : conversationMap.values()) {
            if (conversation.getConversationShortId() == conversationShortId) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * Returns the live map. Writes made through it skip every listener notification.
     */
    public Map<String, Conversation> getConversationMap() {
        return conversationMap;
    }

    public List<Conversation> getAllConversations() {
        // A snapshot copy, so later changes to the map do not show in the returned list.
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
        // put returns the previous value, so only a first insertion fires onJoinConversation.
        // Adding a second object with an id already held swaps it in silently, with no event.
        boolean isNew = conversationMap.put(conversation.getConversationId(), conversation) == null;
        if (isNew) {
            for (ConversationListener listener : listeners) {
                listener.onJoinConversation(conversation);
            }
        }
    }

    /**
     * Unlike addConversation, this always replaces the entry and always sends
     * onUpdateConversation, even for an id not in memory before; no join event is sent.
     */
    public void updateConversation(Conversation conversation, int changeType) {
        if (conversation == null || conversation.getConversationId() == null) {
            return;
        }
        conversationMap.put(conversation.getConversationId(), conversation);
        notifyUpdate(conversation, changeType);
    }

    /**
     * A null or id-less entry is skipped on its own, and the rest are still stored. With notify
     * false, the map changes and no listener is told.
     */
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
        // Listeners hear of the deletion only when an entry was actually removed, so removing the
        // same id twice notifies once.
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

    /**
     * Behaves exactly like updateConversation.
     */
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

    /**
     * notifyUpdate skips null entries in the array.
     */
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
        // The order matters on duplicates: an id present in both inbox and strangers ends up
        // holding the strangers object, because that list is put last.
        putAll(others);
        putAll(inbox);
        putAll(strangers);
        // Set before the listeners run, so a listener that reads allLoaded during
        // onQueryConversation sees true.
        allLoaded = true;
        for (ConversationListener listener : listeners) {
            // Each listener receives the whole live map, including conversations put earlier, not
            // just those from these three lists.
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

    /**
     * Stores nothing here; it only forwards the list to each listener's onLoadMembers.
     */
    public void saveParticipants(String conversationId, List<ConversationParticipant> participants) {
        for (ConversationListener listener : listeners) {
            listener.onLoadMembers(conversationId, participants);
        }
    }

    /**
     * Reported to listeners as onAddMembers.
     */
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

    /**
     * Hands the single chat with the user of this uid to the callback: the one in memory, else the
     * server's, asked for by its id (a new chat is made there) and kept here.
     */
    public void clearConversation(long uid, final ResultCallback2<Conversation> callback) {
        // Through this id, the check in memory and the server request name the same conversation.
        String conversationId = MemberIdUtils.getConversationId(uid);
        Conversation conversation = getConversation(conversationId);
        if (conversation != null) {
            if (callback != null) {
                callback.onSuccess(conversation);
            }
            return;
        }
        // The request sends short id 0 and the single chat type. On success the first result is
        // stored with addConversation, which fires onJoinConversation only if no other call put
        // that id in memory first.
        new GetConversationInfoListHandler(new ResultCallback2<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                addConversation(result.get(0));
                if (callback != null) {
                    callback.onSuccess(result.get(0));
                }
            }

            @Override
            public void onFailure(ImError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        }).sendBatched(0, Collections.singletonList(new ConversationIdentifier(conversationId, 0, ConversationType.SINGLE_CHAT)));
    }

    /**
     * Delegates to fetchConversationInfo; the callback receives a String.
     */
    public void getConversationUuid(String conversationId, ResultCallback2<String> callback) {
        HandlerCenter.getInstance().fetchConversationInfo(conversationId, callback);
    }

    /**
     * The new time is set on the object held in the map before the notification, so listeners see
     * it. The status is passed to listeners as the change type. An unknown short id does nothing.
     */
    public void updateConversationStatus(long conversationShortId, long updatedTime, int status) {
        Conversation conversation = getConversationById(conversationShortId);
        if (conversation != null) {
            conversation.setUpdatedTime(updatedTime);
            updateConversation(conversation, status);
        }
    }

    /**
     * Short ids not in memory are skipped silently. The request goes out by conversation id, one
     * per conversation found, and each request is given the same callback.
     */
    public void updateConversationExt(List<Long> conversationShortIds, Map<String, String> ext, ConversationUpdateCallback<Conversation> callback) {
        for (Long shortId : conversationShortIds) {
            Conversation conversation = getConversationById(shortId);
            if (conversation != null) {
                HandlerCenter.getInstance().updateConversationExt(conversation.getConversationId(), ext, callback);
            }
        }
    }

    public void loadMessagesFromCache(List<Message2> messages, String requestFrom, ResultCallback2<List<ReadIndexInfo>> callback) {
        HandlerCenter.getInstance().fetchParticipants(messages, requestFrom, callback);
    }

    /**
     * Only MessageCache is updated; no listener is told.
     */
    public void updateMessageLocal(ConversationTask task) {
        for (Message2 message : task.messages) {
            MessageCache.updateMessage(message);
        }
    }

    /**
     * The conversation in memory, else the one stored locally; null when neither holds it.
     */
    public void fetchConversation(String conversationId, ResultCallback2<Conversation> callback) {
        // Memory is checked first. A conversation found only in the local store is added to
        // memory, which fires onJoinConversation because it is new there.
        Conversation conversation = getConversation(conversationId);
        if (conversation == null) {
            conversation = ConversationDao.getConversation(conversationId);
            if (conversation != null) {
                addConversation(conversation);
            }
        }
        // onSuccess is called even when the result is null, so the callback must accept null.
        if (callback != null) {
            callback.onSuccess(conversation);
        }
    }

    /**
     * Whether the conversation is of one of the types and its core ext holds the value at the key.
     */
    public boolean checkPermission(String conversationId, String key, long value, int[] types) {
        Conversation conversation = getConversation(conversationId);
        // A null or empty types array accepts any conversation type.
        if (conversation == null || !contains(types, conversation.getConversationType())) {
            return false;
        }
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        Map<String, String> ext = coreInfo != null ? coreInfo.getExt() : null;
        // The comparison is on the decimal string of value, so 5 matches "5" but not "05" or " 5".
        return ext != null && String.valueOf(value).equals(ext.get(key));
    }

    /** Drops the messages still being sent and tells the registry's listeners. */
    public void removeMessage(ListenerRegistry registry) {
        for (Message2 message : registry.messages) {
            MessageCache.deleteMessage(message);
            registry.notifyRemoved(message);
        }
    }

    /**
     * Unlike removeMessage, the registry is told only of messages that MessageCache reports it
     * deleted.
     */
    public void deleteMessageLocal(ListenerRegistry registry) {
        for (Message2 message : registry.messages) {
            if (MessageCache.deleteMessage(message)) {
                registry.notifyRemoved(message);
            }
        }
    }

    public void loadRecentConversations(int inboxType, long cursor, SortType sortType, ConversationListCallback<List<Conversation>> callback) {
        HandlerCenter.getInstance().fetchConversationsAfter(inboxType, cursor, sortType, callback);
    }

    public void loadConversationsBySort(int inboxType, long cursor, SortType sortType, ConversationListCallback<List<Conversation>> callback) {
        HandlerCenter.getInstance().fetchConversationsByType(inboxType, cursor, sortType, callback);
    }

    public void loadConversations(int type, int inboxType, long cursor, long limit, ConversationListCallback<List<Conversation>> callback) {
        HandlerCenter.getInstance().fetchConversationsInRange(type, inboxType, cursor, limit, callback);
    }

    /**
     * The stored messages of the conversation of one of the types whose index lies between start
     * and end, newest first when descending.
     */
    public List<Message2> loadMessages(String conversationId, int[] types, boolean descending, long start, long end) {
        List<Message2> result = new ArrayList<>();
        // Integer.MAX_VALUE is passed to queryMessages; the index and type filtering below is done
        // here in memory.
        for (Message2 message : MessageCache.queryMessages(conversationId, Integer.MAX_VALUE)) {
            // Both bounds are inclusive: with start 10 and end 20, the indexes 10 and 20 are kept.
            if (message.getIndex() >= start && message.getIndex() <= end && contains(types, message.getMsgType())) {
                result.add(message);
            }
        }
        // Sorts by index. For example, indexes 3, 1, 2 come out as 3, 2, 1 when descending and 1,
        // 2, 3 otherwise.
        result.sort((a, b) -> descending ? Long.compare(b.getIndex(), a.getIndex()) : Long.compare(a.getIndex(), b.getIndex()));
        return result;
    }

    /** Whether a stored message of one of the types holds the value at the key of its ext. */
    public boolean checkMessage(String conversationId, String key, long value, int[] types) {
        // Bounds from Long.MIN_VALUE to Long.MAX_VALUE keep every index, so only the type filter
        // applies.
        for (Message2 message : loadMessages(conversationId, types, false, Long.MIN_VALUE, Long.MAX_VALUE)) {
            Map<String, String> ext = message.getExt();
            if (ext != null && String.valueOf(value).equals(ext.get(key))) {
                return true;
            }
        }
        return false;
    }

    public void sendMessageTask(MessageRequest request) {
        HandlerCenter.getInstance().sendMessage(request.message, request.callback);
    }

    public void sendMessage(ConversationTask task) {
        for (Message2 message : task.messages) {
            // A null callback is passed, so no per-message result reaches the caller.
            HandlerCenter.getInstance().sendMessage(message, null);
        }
    }

    /**
     * A null or empty array means no filter. For example, types {1, 2} with type 3 gives false,
     * while null types gives true.
     */
    private static boolean contains(int[] types, int type) {
        if (types == null || types.length == 0) {
            return true;
        }
        for (int t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
