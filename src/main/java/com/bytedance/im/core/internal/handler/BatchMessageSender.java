/*
 * Turns a map from conversation id to MessageBody into one SEND_MESSAGE request per non-null
 * entry, each sent by a new handler instance on the given inbox. A response is only logged when it
 * failed, and then the completion runs.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;

import java.util.Map;

/**
 * Sends one message to each of several conversations (conversation id to message body), one
 * request each; nobody waits for the answers.
 */
public class BatchMessageSender extends RequestHandler<Boolean> {

    /**
     * Private, so instances exist only inside send, one per request.
     */
    private BatchMessageSender() {
        super(IMCMD.SEND_MESSAGE.getValue());
    }

    /** silent only marks the batch in the log. */
    public static void send(int inboxType, Map<String, MessageBody> bodies, boolean silent) {
        // A null map sends and logs nothing; an empty map logs a count of 0 and sends nothing.
        if (bodies == null) {
            return;
        }
        ImLogger.info("BatchMessageSender send, inbox:" + inboxType + ", count:" + bodies.size() + ", silent:" + silent);
        for (Map.Entry<String, MessageBody> entry : bodies.entrySet()) {
            MessageBody message = entry.getValue();
            if (message == null) {
                // Null bodies are skipped, so the logged count can exceed the requests sent; three
                // entries with one null send two requests.
                continue;
            }
            // The conversation id comes from the map key, not the body; from the body only short
            // id, type, content and message type are copied.
            SendMessageRequestBody body = new SendMessageRequestBody.Builder()
                    .conversation_id(entry.getKey())
                    .conversation_short_id(message.conversation_short_id)
                    .conversation_type(message.conversation_type)
                    .content(message.content)
                    .message_type(message.message_type)
                    .build();
            new BatchMessageSender().sendWithInbox(inboxType, new RequestBody.Builder().send_message_body(body).build(), null);
        }
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return true;
    }

    @Override
    public void handleResponse(ImPacket packet, Runnable complete) {
        if (!packet.isSuccess()) {
            ImLogger.warn("BatchMessageSender send failed, code:" + packet.errorCode);
        }
        if (complete != null) {
            complete.run();
        }
    }
}
