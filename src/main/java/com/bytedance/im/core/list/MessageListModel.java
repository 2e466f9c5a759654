package com.bytedance.im.core.list;

import android.util.Pair;

import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.model.ConversationInfo;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The paged list of the stored messages of one conversation, newest first. Pages come from the
 * local store; messages sent or received while started are put in front. Each load is told to the
 * listener: a first page through onLoadMessages, older pages through onQueryMessages, newer ones
 * through onUpdateMessages.
 */
public class MessageListModel {
    public final String conversationId;
    public final boolean autoStart;
    public final boolean useCache;
    public int pageSize = 20;
    public volatile boolean hasMore = true;
    public final List<Message2> messageList = new CopyOnWriteArrayList<>();
    public ResultCallback2<Pair<String, Pair<List<Long>, List<Long>>>> pairsCallback;
    /** The message the chat already shows; received again, it replaces its copy in the list. */
    public Message2 addedMessage;
    private MessageListener listener;
    private ConversationInfo info;
    private List<Message2> preloadMessages;
    private boolean started;

    private final MessageListener receiver = new MessageListener() {
        @Override
        public void onReceiveMessages(List<Message2> messages, int reason, SyncState syncState) {
            List<Message2> matched = new ArrayList<>();
            for (Message2 message : messages) {
                if (conversationId.equals(message.getConversationId())) {
                    matched.add(message);
                    putInFront(message);
                }
            }
            if (!matched.isEmpty() && listener != null) {
                listener.onReceiveMessages(matched, reason, syncState);
            }
        }

        @Override
        public void onRecallMessage(Message2 message) {
            if (conversationId.equals(message.getConversationId()) && listener != null) {
                listener.onRecallMessage(message);
            }
        }

        @Override
        public void onSendMessage(int code, Message2 message) {
            if (conversationId.equals(message.getConversationId())) {
                putInFront(message);
            }
            if (conversationId.equals(message.getConversationId()) && listener != null) {
                listener.onSendMessage(code, message);
            }
        }

        @Override
        public void onUpdateMessages(List<Message2> messages, boolean isSingle) {
            List<Message2> matched = new ArrayList<>();
            for (Message2 message : messages) {
                if (conversationId.equals(message.getConversationId())) {
                    matched.add(message);
                }
            }
            if (!matched.isEmpty() && listener != null) {
                listener.onUpdateMessages(matched, isSingle);
            }
        }
    };

    public MessageListModel(String conversationId, boolean autoStart, boolean useCache) {
        this.conversationId = conversationId;
        this.autoStart = autoStart;
        this.useCache = useCache;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
        if (autoStart) {
            stop();
        }
    }

    public void setInfo(ConversationInfo info) {
        this.info = info;
    }

    /** The chat is left for good (its destroy): the conversation's messages are no longer followed. */
    public synchronized void start() {
        if (started) {
            started = false;
            MessageProcessor.getInstance().removeListener(conversationId, receiver);
        }
    }

    /** The chat is shown (its listener set, each resume): the conversation's messages are followed. */
    public synchronized void stop() {
        if (!started) {
            started = true;
            MessageProcessor.getInstance().addListener(conversationId, receiver);
        }
    }

    public List<Message2> copyMessageList() {
        return new ArrayList<>(messageList);
    }

    public void setPreloadMessages(List<Message2> messages) {
        this.preloadMessages = messages;
    }

    /**
     * Loads the first page (a preloaded page is used once instead of the store); once there is
     * one, the messages newer than it.
     */
    public void refresh() {
        if (!messageList.isEmpty()) {
            loadNewer();
            return;
        }
        List<Message2> page = preloadMessages;
        preloadMessages = null;
        if (page == null) {
            page = useCache ? MessageCache.queryMessages(conversationId, pageSize) : new ArrayList<Message2>();
        }
        replaceAll(page, pageSize);
        if (listener != null) {
            listener.onLoadMessages(copyMessageList(), 1, "MessageListModel.refresh");
        }
    }

    /** The first page when nothing is loaded yet, else the next older page. */
    public void loadMore() {
        if (messageList.isEmpty()) {
            refresh();
        } else {
            loadOlder();
        }
    }

    public void loadOlder() {
        if (messageList.isEmpty()) {
            refresh();
            return;
        }
        Message2 oldest = messageList.get(messageList.size() - 1);
        List<Message2> page = MessageCache.queryOlder(conversationId, oldest.getOrderIndex(), pageSize);
        hasMore = page.size() >= pageSize;
        messageList.addAll(page);
        reportPairs(page);
        if (listener != null) {
            listener.onQueryMessages(page, true);
        }
    }

    public void loadNewer() {
        long newestOrder = messageList.isEmpty() ? 0 : messageList.get(0).getOrderIndex();
        List<Message2> page = MessageCache.queryNewer(conversationId, newestOrder, pageSize);
        for (Message2 message : page) {
            putInFront(message);
        }
        reportPairs(page);
        if (listener != null) {
            listener.onUpdateMessages(page, true);
        }
    }

    /** Loads the count newest messages; the callback, when given, gets them too. */
    public void setLabel(int count, String op, ResultCallback2<List<Message2>> callback) {
        List<Message2> page = MessageCache.queryMessages(conversationId, count);
        replaceAll(page, count);
        if (listener != null) {
            listener.onLoadMessages(copyMessageList(), 1, op);
        }
        if (callback != null) {
            callback.onSuccess(copyMessageList());
        }
    }

    /**
     * Loads the value newest messages, or down to the message of this index when the conversation
     * holds one older than those (the chat's page size and a target index come the same way).
     */
    public void setConversationName(long indexOrCount, String op) {
        Message2 anchor = MessageCache.getMessageByIndex(conversationId, indexOrCount);
        List<Message2> page = MessageCache.queryMessages(conversationId, (int) Math.min(indexOrCount, Integer.MAX_VALUE));
        anchor = anchor != null && (page.isEmpty() || anchor.getOrderIndex() < page.get(page.size() - 1).getOrderIndex()) ? anchor : null;
        if (anchor != null) {
            page = MessageCache.queryNewer(conversationId, anchor.getOrderIndex() - 1, Integer.MAX_VALUE);
            Collections.reverse(page);
        }
        replaceAll(page, anchor != null ? page.size() : (int) indexOrCount);
        if (listener != null) {
            listener.onLoadMessages(copyMessageList(), 1, op);
        }
    }

    /**
     * The order indexes and the server ids of the page just older than the message, or just
     * newer when forward.
     */
    public void queryMessageRange(Message2 message, boolean forward, ResultCallback2<Pair<List<Long>, List<Long>>> callback) {
        List<Message2> page = forward ? MessageCache.queryNewer(conversationId, message.getOrderIndex(), pageSize)
                : MessageCache.queryOlder(conversationId, message.getOrderIndex(), pageSize);
        if (callback != null) {
            callback.onSuccess(toPair(page));
        }
    }

    private void replaceAll(List<Message2> page, int requested) {
        messageList.clear();
        messageList.addAll(page);
        hasMore = page.size() >= requested;
        reportPairs(page);
    }

    private void putInFront(Message2 message) {
        Message2 shown = addedMessage;
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getUuid() != null && messageList.get(i).getUuid().equals(message.getUuid())) {
                messageList.set(i, message);
                return;
            }
        }
        if (shown != null && shown.getUuid() != null && shown.getUuid().equals(message.getUuid())) {
            addedMessage = message;
        }
        messageList.add(0, message);
    }

    private void reportPairs(List<Message2> page) {
        ResultCallback2<Pair<String, Pair<List<Long>, List<Long>>>> callback = pairsCallback;
        if (callback != null && !page.isEmpty()) {
            callback.onSuccess(new Pair<>(conversationId, toPair(page)));
        }
    }

    private static Pair<List<Long>, List<Long>> toPair(List<Message2> page) {
        List<Long> orderIndexes = new ArrayList<>();
        List<Long> serverIds = new ArrayList<>();
        for (Message2 message : page) {
            orderIndexes.add(message.getOrderIndex());
            serverIds.add(message.getMsgId());
        }
        return new Pair<>(orderIndexes, serverIds);
    }
}
