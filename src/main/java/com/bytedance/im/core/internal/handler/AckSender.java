/*
 * Builds a client ACK request naming the GET_USER_MESSAGE command, the current network type and
 * the client clock, and sends it on the inbox this handler was made for. The answer's content is
 * never inspected: every packet counts as valid and only runs the completion.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.NetworkUtils2;
import com.bytedance.im.core.proto.ClientACKRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.NetworkType;
import com.bytedance.im.core.proto.RequestBody;

/**
 * Acknowledges to the server the user messages pulled for one inbox.
 */
public class AckSender extends RequestHandler<Boolean> {
    private final int inboxType;

    public AckSender(int inboxType) {
        super(IMCMD.CLIENT_ACK.getValue());
        this.inboxType = inboxType;
    }

    /** syncFlag tells which kind of sync the pull was, for the log. */
    public void send(int syncFlag) {
        ImLogger.info("AckSender send, inbox:" + inboxType + ", syncFlag:" + syncFlag);
        // The ack carries no message ids or cursor; only the acknowledged command, the network
        // type and the send time are filled in.
        ClientACKRequestBody body = new ClientACKRequestBody.Builder()
                .cmd(IMCMD.GET_USER_MESSAGE.getValue())
                .network_type(NetworkType.fromValue(NetworkUtils2.getNetworkType(ImClient.getInstance().context)))
                .client_time_stamp(System.currentTimeMillis())
                .build();
        sendWithInbox(inboxType, new RequestBody.Builder().client_ack_body(body).build(), null);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        // Accepts every packet, because nothing in the ack's answer is read.
        return true;
    }

    @Override
    public void handleResponse(ImPacket packet, Runnable complete) {
        if (complete != null) {
            complete.run();
        }
    }
}
