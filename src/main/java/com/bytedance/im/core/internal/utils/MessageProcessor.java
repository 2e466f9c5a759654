/*
 * A process-wide singleton that fans SDK events out to registered listeners. Listeners sit in
 * copy-on-write lists, so each delivery loop iterates a snapshot, and registering or removing a
 * listener meanwhile neither throws nor changes that loop. Message events go to the plain
 * ConversationEventListener list plus every MessageListener registered under a biz key;
 * allMessageListeners merges them on each call. Read-count changes reach the ReadInfoObservers
 * first. Registration drops nulls and duplicates within each list.
 */
package com.bytedance.im.core.internal.utils;

import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.im.core.internal.RetryMessageCenter;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.model.ConversationEventListener;
import com.bytedance.im.core.model.ConversationListener;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageEventListener;
import com.bytedance.im.core.model.MessageHandler;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.model.ReadInfoObserver;
import com.bytedance.im.core.model.SyncState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the messages the SDK receives, sends, recalls and pulls on to the listeners registered
 * for them.
 */
public class MessageProcessor {

    /**
     * Created eagerly, so getInstance never returns null and needs no locking.
     */
    private static final MessageProcessor INSTANCE = new MessageProcessor();

    public volatile ConversationListener conversationListener;

    private final List<MessageHandler> handlers = new CopyOnWriteArrayList<>();
    private final List<ReadInfoObserver> readInfoObservers = new CopyOnWriteArrayList<>();
    private final List<ConversationEventListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<MessageEventListener> conversationEventListeners = new CopyOnWriteArrayList<>();
    /**
     * Maps a biz key to its listeners. A key's list is created with its first listener and is kept
     * after its last one is removed.
     */
    private final Map<String, List<MessageListener>> keyedListeners = new ConcurrentHashMap<>();
    private final Set<Integer> pulledInboxes = ConcurrentHashMap.newKeySet();
    private volatile boolean lastPullSuccess;

    public static MessageProcessor getInstance() {
        return INSTANCE;
    }

    public void addHandler(MessageHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(MessageHandler handler) {
        handlers.remove(handler);
    }

    public void addReadInfoObserver(ReadInfoObserver observer) {
        if (observer != null && !readInfoObservers.contains(observer)) {
            readInfoObservers.add(observer);
        }
    }

    public void removeReadInfoObserver(ReadInfoObserver observer) {
        readInfoObservers.remove(observer);
    }

    /**
     * A null key or listener is ignored. The same listener is added once under a given key, though
     * it may be added under several keys.
     */
    public void addListener(String biz, MessageListener listener) {
        if (biz == null || listener == null) {
            return;
        }
        List<MessageListener> list = keyedListeners.get(biz);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            keyedListeners.put(biz, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeListener(String biz, MessageListener listener) {
        // A null key, or one never registered, does nothing.
        List<MessageListener> list = biz == null ? null : keyedListeners.get(biz);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void addListener(ConversationEventListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void addListener(MessageEventListener listener) {
        if (listener != null && !conversationEventListeners.contains(listener)) {
            conversationEventListeners.add(listener);
        }
    }

    /**
     * Built anew on each call: the plain listeners come first, then the keyed lists in the map's
     * iteration order. The addAll compiles because MessageListener is a ConversationEventListener.
     * A listener registered both plainly and under a key appears twice and is called twice.
     */
    private List<ConversationEventListener> allMessageListeners() {
        List<ConversationEventListener> all = new ArrayList<ConversationEventListener>(messageListeners);
        for (List<MessageListener> list : keyedListeners.values()) {
            all.addAll(list);
        }
        return all;
    }

    /** Delivers messages received for the given reason. */
    public void process(List<Message2> messages, int reason, SyncState syncState) {
        // Null or empty input notifies no one; otherwise every listener gets the same list
        // instance.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (ConversationEventListener listener : allMessageListeners()) {
            listener.onReceiveMessages(messages, reason, syncState);
        }
    }

    /** Tells the read info observers, then delivers the stored messages whose read state other members changed. */
    public void process(List<ReadIndexInfo> readIndexInfos) {
        if (readIndexInfos == null || readIndexInfos.isEmpty()) {
            return;
        }
        // Observers hear of every info before any message is looked up.
        for (ReadInfoObserver observer : readInfoObservers) {
            observer.onReadCountChange(readIndexInfos);
        }
        List<Message2> changed = new ArrayList<>();
        for (ReadIndexInfo info : readIndexInfos) {
            // Infos whose server id has no stored message are dropped: with three infos and two
            // messages found, listeners get a list of two.
            Message2 message = MessageCache.getMessageByServerId(info.msgId);
            if (message != null) {
                changed.add(message);
            }
        }
        // Listeners are called only when at least one message was found.
        if (changed.isEmpty()) {
            return;
        }
        for (ConversationEventListener listener : allMessageListeners()) {
            listener.onUpdateMessages(changed, false);
        }
    }

    /** After the init pull of an inbox, the messages still waiting to be sent are retried. */
    public void process(int inbox) {
        // The inbox is only logged; the retry is scheduled whichever inbox finished.
        ImLogger.i("MessageProcessor process inbox:" + inbox);
        RetryMessageCenter.scheduleRetry();
    }

    public void notifyMessages(List<Message2> messages, int reason, SyncState syncState) {
        process(messages, reason, syncState);
    }

    public void notifyPullResult(boolean init, boolean success) {
        // Only the latest outcome is kept; init is only logged.
        lastPullSuccess = success;
        ImLogger.i("MessageProcessor notifyPullResult, init:" + init + ", success:" + success);
    }

    public void notifyInboxPulled(int inboxType) {
        // This is a set, so pulling the same inbox again adds nothing.
        pulledInboxes.add(inboxType);
        ImLogger.i("MessageProcessor notifyInboxPulled, inbox:" + inboxType);
    }

    /** Tells the listeners of a message going out, with its error code (0 as it is sent). */
    public void onSendFailed(int errorCode, Message2 message, Object extra) {
        // Each listener gets the same code and message.
        for (ConversationEventListener listener : allMessageListeners()) {
            listener.onSendMessage(errorCode, message);
        }
    }

    public void onMessageRecalled(Message2 message) {
        // A recall reaches the same plain and keyed listeners as received messages do.
        for (ConversationEventListener listener : allMessageListeners()) {
            listener.onRecallMessage(message);
        }
    }
}
