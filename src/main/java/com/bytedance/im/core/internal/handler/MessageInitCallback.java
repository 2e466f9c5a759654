/*
 * Declares a listener for a paged message pull. Its abstract methods report start, counts,
 * progress, each delivered message, finish, errors and resets. Its default methods are empty hooks
 * for timing the request's path over WebSocket or HTTP.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.model.MessageItem;
import com.bytedance.im.core.model.ResponseExtra;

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

    // The steps of the packet through the request queue, for timing the init pull.

    default void onDispatch() {
    }

    /**
     * Each timing hook is empty by default, so an implementation overrides only the steps it
     * needs.
     */
    default void onStartSend() {
    }

    default void onChooseChannel(int sendCount, int rescheduleCount, boolean isHttp, boolean canUseWs) {
    }

    default void onWsEncodeStart(int sendCount) {
    }

    default void onWsEncodeEnd(int sendCount) {
    }

    default void onWsRetryScheduled(int sendCount) {
    }

    default void onWsResponse(int sendCount, long receiveTime, ResponseExtra extra) {
    }

    default void onHttpSend(int rescheduleCount) {
    }

    default void onHttpFail(int rescheduleCount) {
    }

    default void onHttpRetry(int rescheduleCount) {
    }

    default void onHttpResponse() {
    }

    default void onPostResult(int rescheduleCount) {
    }
}
