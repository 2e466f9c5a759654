package com.bytedance.im.core.internal.link;

import com.bytedance.im.core.internal.handler.ParticipantsListHandler;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.sync.ConversationSyncCache;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.proto.MessageBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of the init pull: which inboxes are being pulled, what the pull stored so far, and
 * the conversations whose members are fetched once an inbox's pull ends.
 */
public final class InitStateManager {
    private static final Set<Integer> runningInboxes = ConcurrentHashMap.newKeySet();
    private static final Set<String> participantsHasMore = ConcurrentHashMap.newKeySet();
    private static volatile boolean initializing;
    private static volatile boolean initDone;

    private InitStateManager() {
    }

    public static boolean isInitializing(int inbox) {
        return initializing || runningInboxes.contains(inbox);
    }

    public static void setInitializing(boolean value) {
        initializing = value;
    }

    public static void startInit(int inbox) {
        runningInboxes.add(inbox);
        initDone = false;
    }

    /** The pull of the inbox ended: the members still missing are fetched now. */
    public static void endInit(int inbox) {
        runningInboxes.remove(inbox);
        List<String> pending = new ArrayList<>(participantsHasMore);
        participantsHasMore.removeAll(pending);
        for (String conversationId : pending) {
            new ParticipantsListHandler(null, true).requestParticipants(conversationId, (RequestObserver) null);
        }
    }

    public static void saveRepairMessage(int inbox, MessageBody message) {
        if (message != null && message.conversation_id != null) {
            ConversationSyncCache.putMessage(inbox, message);
        }
    }

    public static void addToInbox(int inbox, String conversationId) {
        if (conversationId != null) {
            ConversationSyncCache.addConversation(inbox, conversationId);
        }
    }

    /** The conversation's members did not fit in the first page. */
    public static void markParticipantsHasMore(String conversationId) {
        if (conversationId != null) {
            participantsHasMore.add(conversationId);
        }
    }

    public static void markInitDone(boolean done) {
        initDone = done;
        ImLogger.info("InitStateManager markInitDone:" + done);
    }

    /** Forgets the state of the last pull, before it is run again. */
    public static void reset() {
        runningInboxes.clear();
        participantsHasMore.clear();
        initDone = false;
        ConversationSyncCache.clear();
    }
}
