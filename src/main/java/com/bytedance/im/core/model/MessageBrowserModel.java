/*
 * Keeps a filtered view of one conversation's messages, limited to given types. getHistoryMessages
 * reads up to limit stored messages once. On the first addListener, an internal receiver registers
 * with MessageProcessor, collects newly arriving matches into pendingMessages and forwards them to
 * the added listeners. flush moves pending messages into the history, and reset unregisters,
 * clears both lists and the listeners, and lets the history be read again.
 */
package com.bytedance.im.core.model;

import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.utils.MessageProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Browses the messages of some types in one conversation: the newest stored ones, and those that
 * arrive while it is open, which wait in pendingMessages until flush().
 */
public class MessageBrowserModel {
    private final String conversationId;
    private final int[] msgTypes;
    private final int limit;
    public final List<Message2> pendingMessages = new CopyOnWriteArrayList<>();
    private final List<Message2> historyMessages = new CopyOnWriteArrayList<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean historyLoaded;
    private volatile boolean registered;

    private final MessageListener receiver = new MessageListener() {
        @Override
        public void onReceiveMessages(List<Message2> messageList, int lastMessage, SyncState syncState) {
            // Only messages of this conversation with an accepted type are kept and forwarded, and
            // a batch with none of them is dropped silently.
            List<Message2> matched = match(messageList);
            if (matched.isEmpty()) {
                return;
            }
            // Pending messages are added before listeners are called, so a listener can already
            // see them in pendingMessages.
            pendingMessages.addAll(matched);
            for (MessageListener listener : listeners) {
                listener.onReceiveMessages(matched, lastMessage, syncState);
            }
        }
    };

    public MessageBrowserModel(String conversationId, int[] msgTypes, int limit) {
        this.conversationId = conversationId;
        this.msgTypes = msgTypes;
        this.limit = limit;
    }

    /**
     * The stored messages of the types, newest first, read once from the message table.
     */
    public List<Message2> getHistoryMessages() {
        if (!historyLoaded) {
            historyLoaded = true;
            historyMessages.addAll(match(MessageCache.queryMessages(conversationId, limit)));
        }
        return historyMessages;
    }

    public void addListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // The receiver is registered only once per model until reset, however many listeners are
        // added, and even when listener is null.
        if (!registered) {
            registered = true;
            MessageProcessor.getInstance().addListener(conversationId, receiver);
        }
    }

    /**
     * Moves the messages that arrived into the history, newest first.
     */
    public void flush() {
        List<Message2> arrived = new ArrayList<>(pendingMessages);
        // Removing exactly the copied messages leaves any that arrive during the flush pending for
        // the next call.
        pendingMessages.removeAll(arrived);
        for (Message2 message : arrived) {
            // Each insert goes to the front, so the latest of the batch ends up first: pending A
            // then B gives a history of B, A, then the older entries.
            historyMessages.add(0, message);
        }
    }

    /**
     * Drops what was loaded and stops listening; the history is read again on the next call.
     */
    public void reset() {
        MessageProcessor.getInstance().removeListener(conversationId, receiver);
        registered = false;
        listeners.clear();
        pendingMessages.clear();
        historyMessages.clear();
        historyLoaded = false;
    }

    private List<Message2> match(List<Message2> messages) {
        List<Message2> matched = new ArrayList<>();
        if (messages == null) {
            return matched;
        }
        for (Message2 message : messages) {
            if (message != null && conversationId != null && conversationId.equals(message.getConversationId()) && hasType(message.getMsgType())) {
                matched.add(message);
            }
        }
        return matched;
    }

    private boolean hasType(int msgType) {
        // A null or empty type array accepts every type.
        if (msgTypes == null || msgTypes.length == 0) {
            return true;
        }
        for (int type : msgTypes) {
            if (type == msgType) {
                return true;
            }
        }
        return false;
    }
}
