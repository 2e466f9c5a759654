/*
 * Sends a client acknowledgement back to the server for a received response. The ack echoes the
 * response's command, start timestamp and log id. It adds the device's current network type and
 * the client clock in milliseconds. For new-message notifications it also carries the server
 * message id. No reply is handled: every packet counts as valid and handleResponse ignores it.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.NetworkUtils2;
import com.bytedance.im.core.proto.ClientACKRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.NetworkType;
import com.bytedance.im.core.proto.NewMessageNotify;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;

public class ClientAckRequest extends RequestHandler {
    public ClientAckRequest() {
        super(IMCMD.CLIENT_ACK.getValue());
    }

    public void sendAck(Response response) {
        // The integer from NetworkUtils2 is mapped through NetworkType.fromValue, using the
        // client's stored context.
        NetworkType networkType = NetworkType.fromValue(NetworkUtils2.getNetworkType(ImClient.getInstance().context));
        ClientACKRequestBody.Builder builder = new ClientACKRequestBody.Builder()
                .cmd(response.cmd)
                .network_type(networkType)
                .start_time_stamp(response.start_time_stamp)
                .logid(response.log_id)
                .client_time_stamp(System.currentTimeMillis());

        // The server message id is added only for NEW_MSG_NOTIFY responses that include a message.
        // Other commands are acknowledged without it.
        if (response.cmd.intValue() == IMCMD.NEW_MSG_NOTIFY.getValue()) {
            NewMessageNotify newMessageNotify = response.body.has_new_message_notify;
            if (newMessageNotify != null && newMessageNotify.message != null) {
                builder.server_message_id(newMessageNotify.message.server_message_id.longValue());
            }
        }

        RequestBody requestBody = new RequestBody.Builder().client_ack_body(builder.build()).build();
        // The ack goes back on the same inbox the response arrived on, with no observer attached.
        sendWithInbox(response.inbox_type.intValue(), requestBody, null, new Object[0]);
    }

    @Override
    public void handleResponse(ImPacket pkt, Runnable callback) {
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return true;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
