package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.model.MessageItem;

public interface MessageInitCallback {
    void onStart();

    void onCount(int conversationCount);

    void onProgress(int messageCount, int conversationCount);

    void onUpdate(int conversationCount, int messageCount, boolean hasMore, boolean isFull);

    void onMessage(int inbox, long index, MessageItem item);

    void onFinish();

    void onError(int code);

    void onReset();

    void onCode(int code);

    void onConversationsLoaded(int conversationCount);

    void onConversationsSaved(int conversationCount);

    void onConversationsSkipped(int conversationCount);

    void onMessagesLoaded(int messageCount);
}
