package com.bytedance.im.core.internal.sync;

import com.bytedance.im.core.proto.MessageBody;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the running sync already holds but has not yet stored: the conversations being synced, the
 * latest message of each conversation per inbox, and the conversation ids pulled per inbox.
 */
public class ConversationSyncCache {

    private static final Set<String> conversationIds = ConcurrentHashMap.newKeySet();
    private static final Map<Integer, Map<String, MessageBody>> cachedMessages = new ConcurrentHashMap<>();
    private static final Map<Integer, List<String>> cachedConversationIds = new ConcurrentHashMap<>();

    /** Records a conversation the sync of the inbox stored. */
    public static void addConversation(int inboxType, String conversationId) {
        conversationIds.add(conversationId);
        List<String> ids = cachedConversationIds.computeIfAbsent(inboxType,
                k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        ids.add(conversationId);
    }

    /** Records the latest message the sync of the inbox brought for a conversation. */
    public static void putMessage(int inboxType, MessageBody message) {
        Map<String, MessageBody> messages = cachedMessages.computeIfAbsent(inboxType,
                k -> new ConcurrentHashMap<>());
        messages.put(message.conversation_id, message);
    }

    /** Forgets the messages held for a batch; the conversations stay. */
    public static void clearMessages() {
        cachedMessages.clear();
    }

    public static void clear() {
        conversationIds.clear();
        cachedMessages.clear();
        cachedConversationIds.clear();
    }

    public static boolean containsConversation(String conversationId) {
        return conversationId != null && conversationIds.contains(conversationId);
    }

    /** Inbox type to (conversation id to its latest message). */
    public static Map<Integer, Map<String, MessageBody>> getCachedMessages() {
        return cachedMessages;
    }

    /** Inbox type to the conversation ids pulled for it. */
    public static Map<Integer, List<String>> getCachedConversationIds() {
        return cachedConversationIds;
    }
}
