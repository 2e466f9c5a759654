/*
 * Serves as the base for command handlers: it keeps the command id and optional callback, builds a
 * Request with client headers and device fields, and wraps it in an ImPacket for
 * RequestQueueManager. The packet is shaped by overridable hooks for sequencing, priority, timeout
 * and preparation. When a packet completes, handleCompletion does failure bookkeeping or triggers
 * a retry, then always passes the packet to the subclass's handleResponse. The deliver methods
 * forward results to the callback and do nothing when none is set. SequenceGenerator hands out
 * increasing sequence ids, shared across the process, from a random start.
 */
package com.bytedance.im.core.internal.handler;

import android.os.Build;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ErrorAwareCallback;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.callback.TimedCallback;
import com.bytedance.im.core.client.type.PacketType;
import com.bytedance.im.core.internal.RetryTrigger;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestQueueManager;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.AuthType;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Refer;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.bytedance.im.core.report.ImReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class RequestHandler<T> {

    public int cmdId;
    public ResultCallback2<T> callback;
    /**
     * Default 1; it is copied into packet.state only for sequence-required GET_CMD_MESSAGE or
     * GET_USER_MESSAGE handlers.
     */
    public int sequenceState = 1;

    public boolean isSequenceRequired() {
        return false;
    }

    /**
     * call this method to set cmdId
     */
    public RequestHandler(int cmdId) {
        this.cmdId = cmdId;
    }

    /**
     * call this method to set cmdId and callback
     */
    public RequestHandler(int cmdId, ResultCallback2<T> callback) {
        this.cmdId = cmdId;
        // A null callback leaves the field null, which turns every deliver method into a no-op.
        if (callback != null) {
            this.callback = callback;
        }
    }

    /**
     * call this method to get callback with result as parameter
     */
    public void deliver(T result) {
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }

    /**
     * call this method to get callback with back time as parameter
     */
    public void deliverWithTime(T result, long backTime, boolean isSuccess) {
        if (this.callback != null) {
            // A TimedCallback also receives the back time and success flag; other callbacks get
            // only onSuccess.
            if (this.callback instanceof TimedCallback) {
                ((TimedCallback) this.callback).deliver(result, backTime, isSuccess);
            } else {
                this.callback.onSuccess(result);
            }
        }
    }

    /**
     * call this method to get callback with packet as parameter
     */
    public void deliverWithTask(T result, ImPacket packet) {
        if (this.callback != null) {
            // Exceptions thrown by the callback are printed and reported instead of propagating to
            // the caller.
            try {
                if (this.callback instanceof ErrorAwareCallback && packet != null) {
                    ((ErrorAwareCallback) this.callback).deliverWithError(result, ImError.fromPacket(packet));
                } else {
                    this.callback.onSuccess(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ImReporter.reportException(e);
            }
        }
    }

    public void deliverTaskResult(ImPacket packet) {
        deliverResult(ImError.fromPacket(packet));
    }

    /**
     * call this method to get call back with error
     */
    public void deliverResult(ImError error) {
        if (this.callback != null) {
            this.callback.onFailure(error);
        }
    }

    /**
     * call this method to get call back with response
     */
    public void deliverError(Response response) {
        int code = response.status_code;
        String errorDesc = response.error_desc;
        ImError error = ImError.builder()
                .code(code)
                .message(errorDesc)
                .error;
        deliverResult(error);
    }

    public void handleCompletion(final ImPacket packet) {
        // On failure, REQUEST and RESPONSE types are recorded with clientHelper. Among other
        // failed types, only a SEND of SEND_MESSAGE with a body acts, clearing that conversation
        // in HandlerCenter. A success triggers a retry instead.
        if (!packet.isSuccess()) {
            if (packet.getType() != PacketType.REQUEST && packet.getType() != PacketType.RESPONSE) {
                if (packet.getType() == PacketType.SEND && cmdId == IMCMD.SEND_MESSAGE.getValue()
                        && packet.request.body != null) {
                    SendMessageRequestBody sendMessageBody = packet.request.body.send_message_body;
                    if (sendMessageBody != null) {
                        HandlerCenter.getInstance().clearConversation(sendMessageBody.conversation_id);
                    }
                }
            } else {
                ImClient.getInstance().clientHelper.recordType(packet.getType());
            }
        } else {
            RetryTrigger.triggerRetry();
        }
        // handleResponse runs for both success and failure; the runnable is what the subclass may
        // call when finished.
        handleResponse(packet, () -> {
            if (packet.observer != null && packet.isSuccess()) {
                isValidResponse(packet);
            }
        });
    }

    public abstract boolean isValidResponse(ImPacket packet);

    public ExecuteMode getType() {
        return ExecuteMode.DEFAULT;
    }

    public abstract void handleResponse(ImPacket packet, Runnable complete);

    /**
     * generate a request which will be sent with the default inbox type (0)
     *
     * @param requestBody request body
     * @param args other arguments
     */
    public long sendWithInbox(RequestBody requestBody, Object... args) {
        // Uses inbox 0 with no observer.
        return sendWithInbox(0, requestBody, null, args);
    }

    public int getPriority() {
        return -1;
    }

    public int getTimeout() {
        return -1;
    }

    /**
     * do some initialization before sending request
     *
     * @param packet send packet
     */
    public void onPrepare(ImPacket packet) {
    }

    /**
     * generate a request which will be sent using specific inbox type
     *
     * @param inboxType target inbox
     * @param requestBody request body
     * @param args other arguments
     */
    public long sendWithInbox(int inboxType, RequestBody requestBody, RequestObserver observer, Object... args) {
        Request request = buildRequest(inboxType, cmdId, requestBody);
        return enqueue(request, observer, args);
    }

    public static Request buildRequest(int inboxType, int cmdId, RequestBody requestBody) {
        Map<String, String> customHeaders = ImClient.getInstance().clientHelper.getHeaders();
        // A null header map is replaced so that expected_user_id can still be added.
        if (customHeaders == null) {
            customHeaders = new HashMap<>();
        }
        if (ImClient.getInstance().getConfig().expectedUserIdEnabled) {
            customHeaders.put("expected_user_id", String.valueOf(ImClient.getInstance().clientHelper.getUserId())); }
        // Each build draws a new id from SequenceGenerator, so two requests never share a sequence
        // id within the process.
        Request request = new Request.Builder()
                .sequence_id(SequenceGenerator.getInstance().nextSequence())
                .sdk_version("0.0.1")
                .token(ImClient.getInstance().clientHelper.getToken())
                .refer(Refer.ANDROID)
                .device_id(ImClient.getInstance().clientHelper.getDeviceId())
                .inbox_type(inboxType)
                .build_number(String.valueOf(5030))
                .channel(ImClient.getInstance().getConfig().channel)
                .device_platform("android")
                .device_type(Build.MODEL)
                .os_version(Build.VERSION.RELEASE)
                .version_code(String.valueOf(ImClient.getInstance().getConfig().versionCode))
                .cmd(cmdId)
                .body(requestBody)
                .headers(customHeaders)
                .auth_type(AuthType.fromValue(ImClient.getInstance().getConfig().authType))

                .build();
        return request;
    }

    private long enqueue(Request request, RequestObserver observer, Object... args) {
        long sequenceId =  request.sequence_id;
        ImPacket packet = new ImPacket(sequenceId, this);
        // onPrepare runs before the request and settings are filled in, so a subclass sees only
        // the sequence id and handler at that point.
        onPrepare(packet);
        packet.request = request;
        packet.args = args;
        // args and params refer to the same array.
        packet.params = args;
        packet.sequenceRequired = isSequenceRequired();
        packet.priority = getPriority();
        packet.timeout = getTimeout();
        packet.observer = observer;
        // This must follow the sequenceRequired assignment only logically; markSequence calls
        // isSequenceRequired itself rather than reading the packet.
        markSequence(packet);
        RequestQueueManager.getInstance().dispatch(packet);
        return packet.sequenceId;
    }

    private void markSequence(ImPacket packet) {
        if (isSequenceRequired() &&
                (cmdId == IMCMD.GET_CMD_MESSAGE.getValue() || cmdId == IMCMD.GET_USER_MESSAGE.getValue())) {
            packet.state = sequenceState;
        }
    }

    public static class SequenceGenerator {

        /**
         * Volatile together with the double check in getInstance ensures that only one instance is
         * created and that it is fully built before others see it.
         */
        public static volatile SequenceGenerator instance;

        public long sequence;

        public SequenceGenerator() {
            initSequence();
        }

        public static SequenceGenerator getInstance() {
            if (instance == null) {
                synchronized (SequenceGenerator.class) {
                    if (instance == null) {
                        instance = new SequenceGenerator();
                    }
                }
            }
            return instance;
        }

        private void initSequence() {
            if (sequence == 0) {
                // The start is a random value from 0 to 999999, so ids differ between process
                // runs.
                sequence = new Random().nextInt(1000000);
            }
        }

        public synchronized long nextSequence() {
            // Synchronized so concurrent callers get distinct ids. A random start of 0 makes the
            // first id 1; for example, a start of 42 returns 42, then 43.
            if (sequence <= 0) {
                sequence = 1;
            }
            return sequence++;
        }
    }
}
