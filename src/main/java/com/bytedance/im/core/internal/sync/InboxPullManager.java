package com.bytedance.im.core.internal.sync;

import com.bytedance.im.core.model.Message2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pulls of user messages under way, one per inbox, and the latest message each pull brought
 * for conversations not yet known here.
 */
public final class InboxPullManager {
    private static final Set<Integer> pulling = ConcurrentHashMap.newKeySet();
    private static final Map<Integer, Message2> lastMessages = new ConcurrentHashMap<>();

    private InboxPullManager() {
    }

    public static boolean isPulling(int inboxType) {
        return pulling.contains(inboxType);
    }

    public static void markPulling(int inboxType) {
        pulling.add(inboxType);
    }

    public static void clearPulling(int inboxType) {
        pulling.remove(inboxType);
    }

    /** Keeps the newest of the messages the pull brought for the inbox. */
    public static void setLastMessage(int inboxType, Message2 message) {
        if (message == null) {
            return;
        }
        Message2 last = lastMessages.get(inboxType);
        if (last == null || message.getOrderIndex() > last.getOrderIndex()) {
            lastMessages.put(inboxType, message);
        }
    }

    /** A first pull (after start or login) that finished means the client has synced. */
    public static void notifyPullFinished(boolean firstPull) {
        if (firstPull) {
            SyncStateHolder.getInstance().syncReady = true;
            SyncStateNotifier.getInstance().setSyncDone(true);
        }
    }
}
