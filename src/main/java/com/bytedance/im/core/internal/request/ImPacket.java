/*
 * Carries one exchange with the IM server from request to answer: the handler and callback, the
 * response or error, and the send and retry counters. Factory methods make an error-only packet or
 * a packet for a server notify. setResponse and the HTTP setters fill in the answer and mark
 * failed ones. isSuccess decides from the error code and the response's status, and the retry
 * getters derive the ws retry count and interval from forceHttp and timeout.
 */
package com.bytedance.im.core.internal.request;

import com.bytedance.im.core.client.type.PacketType;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.handler.MessageInitCallback;
import com.bytedance.im.core.internal.handler.RequestHandler;
import com.bytedance.im.core.internal.request.http.HttpResponse;
import com.bytedance.im.core.internal.utils.JsonUtils;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ResponseExtra;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;

import java.nio.charset.StandardCharsets;

/**
 * One request to the IM server and what came back for it: the request, its handler, the response
 * or error, and the counters of sending and retries.
 */
public class ImPacket {
    /**
     * At most two ws retries, and getRetryInterval splits the timeout over the first send plus
     * these retries.
     */
    private static final int MAX_WS_RETRY_COUNT = 2;
    private static final long DEFAULT_RETRY_INTERVAL = 5000L;

    public long sequenceId;
    public long seqId;
    public RequestHandler handler;
    public Object callback;
    public Request request;
    public Response response;
    public Response packetResponse;
    public ResponseExtra responseExtra;
    public RequestObserver observer;
    public MessageInitCallback initCallback;
    public Object[] params;
    public Object[] args;
    public int state;
    public int priority;
    public long timeout;
    public boolean sequenceRequired;
    public boolean forceHttp;
    public int httpPathType;
    public boolean receivedByWs;
    public int errorCode;
    public String errorMessage;
    public int sendCount;
    public int rescheduleCount;
    public long sendTime;
    public long startTime;
    private PacketType type;

    public ImPacket(long sequenceId, RequestHandler handler) {
        this.sequenceId = sequenceId;
        // seqId starts equal to sequenceId and callback starts as the handler, and either can be
        // changed later through the public fields.
        this.seqId = sequenceId;
        this.handler = handler;
        this.callback = handler;
    }

    /**
     * The packet has no request, response or handler and carries only the error code, so isSuccess
     * is false for it because there is no response.
     */
    public static ImPacket createError(int code) {
        ImPacket packet = new ImPacket(0L, null);
        packet.errorCode = code;
        packet.type = PacketType.REQUEST;
        return packet;
    }

    public static ImPacket fromErrorCode(int code) {
        return createError(code);
    }

    /**
     * A response that no request waits for (sequence id 0) is a notify pushed by the server; it
     * gets a packet of its own, with the handler of its notify command. Returns null for the answer
     * to a request and for a command no notify handler takes.
     */
    public static ImPacket createNotifyItem(Response response) {
        if (response == null || response.sequence_id == null || response.sequence_id != 0L || response.cmd == null) {
            return null;
        }
        ImPacket packet = new ImPacket(0L, null);
        packet.setResponse(response);
        return HandlerCenter.dispatchNotify(IMCMD.fromValue(response.cmd), packet);
    }

    /**
     * The request's command wins over the response's, and 0 is returned when neither has one.
     */
    public int getCmd() {
        if (request != null && request.cmd != null) {
            return request.cmd;
        }
        return response != null && response.cmd != null ? response.cmd : 0;
    }

    public String getUuid() {
        // The uuid is read only when the first param is a Message2, and any other value or empty
        // params give null.
        Object first = params != null && params.length > 0 ? params[0] : null;
        return first instanceof Message2 ? ((Message2) first).getUuid() : null;
    }

    public PacketType getType() {
        return type;
    }

    public void setError(int code, String message) {
        errorCode = code;
        errorMessage = message;
        type = PacketType.SEND;
    }

    public void setResponse(Response response) {
        this.response = response;
        this.packetResponse = response;
        // Only a failed response changes the type, and isSuccess runs after the response is
        // stored, so an earlier nonzero error code also counts as failure.
        if (response != null && !isSuccess()) {
            type = PacketType.RESPONSE;
        }
    }

    public void setHttpResponse(Response response) {
        // Marks the packet as answered over HTTP, which also makes getMaxWsRetryCount return zero
        // from then on.
        forceHttp = true;
        setResponse(response);
    }

    /**
     * Decodes the HTTP body as JSON or protobuf, by its content type. A body that cannot be
     * decoded leaves the packet with the decode error.
     */
    public void setHttpResponse(HttpResponse httpResponse) {
        try {
            if (httpResponse.contentType != null && httpResponse.contentType.contains("json")) {
                setHttpResponse(JsonUtils.GSON.fromJson(new String(httpResponse.body, StandardCharsets.UTF_8), Response.class));
            } else {
                // Non-JSON bodies are decoded as plain protobuf, because no encoding name is
                // passed that would select gzip.
                setHttpResponse(PacketDecoder.decode(null, httpResponse.body));
            }
        } catch (RequestException | RuntimeException e) {
            // A null httpResponse also ends up here, through the exception thrown when its content
            // type is read.
            setError(PacketDecoder.DECODE_ERROR, e.getMessage());
        }
    }

    public boolean isResponse() {
        return response != null;
    }

    public boolean isSuccess() {
        return errorCode == 0 && response != null
                && (response.status_code == null || response.status_code == 0);
    }

    public boolean isOk() {
        return isSuccess();
    }

    public boolean isResend() {
        return sendCount > 0 || rescheduleCount > 0;
    }

    public int getMaxWsRetryCount() {
        return forceHttp ? 0 : MAX_WS_RETRY_COUNT;
    }

    public long getRetryInterval() {
        // Example: a timeout of 9000 gives 9000 / 3 = 3000 ms between tries, and a timeout of 0 or
        // less falls back to 5000 ms.
        return timeout > 0 ? timeout / (MAX_WS_RETRY_COUNT + 1) : DEFAULT_RETRY_INTERVAL;
    }

    public void increaseSendCount() {
        sendCount++;
    }

    public void resetSendCount() {
        sendCount = 0;
    }

    public void increaseRescheduleCount() {
        rescheduleCount++;
    }
}
