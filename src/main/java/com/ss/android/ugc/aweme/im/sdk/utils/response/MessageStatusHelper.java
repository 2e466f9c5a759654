/*
 * Turns one send result into a single "send_message_result" event, with its parameters gathered in
 * insertion order and passed to EventReporter.
 */
package com.ss.android.ugc.aweme.im.sdk.utils.response;

import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.common.EventReporter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports how a finished send ended (status 2 sent, 3 failed): its result code and the channel the
 * answer came by.
 */
public final class MessageStatusHelper {
    private MessageStatusHelper() {
    }

    /**
     * message must not be null; changeInfo may be, and then channel reads "unknown" and total_cost
     * 0.
     */
    public static void reportSendResult(int code, Message2 message, ConversationChangeInfo changeInfo) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", message.getConversationId());
        params.put("message_type", message.getMsgType());
        // Every status other than 2 is reported as failure.
        params.put("send_status", message.getMsgStatus() == 2 ? "success" : "failure");
        params.put("status_code", code);
        params.put("channel", changeInfo == null ? "unknown" : changeInfo.viaWs ? "ws" : "http");
        params.put("total_cost", changeInfo == null ? 0L : changeInfo.totalCost);
        EventReporter.onEvent("send_message_result", params);
    }
}
