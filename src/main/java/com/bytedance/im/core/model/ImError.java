/*
 * Builds the error object handed to SDK callbacks, either field by field through Builder or from a
 * finished ImPacket through fromPacket. Several fields carry the same value under different names:
 * message, errorMsg and errorMessage are written together, as are status and statusCode, statusMsg
 * and statusMessage, and extra and extraInfo. A reader of any one of those names therefore sees
 * the same value.
 */
package com.bytedance.im.core.model;

import com.bytedance.im.core.internal.request.ImPacket;

import java.io.Serializable;

/**
 * An error delivered to a callback: the SDK code and message, and what the server answered.
 */
public class ImError implements Serializable {
    public int code;
    public String message;
    public String category;
    public String source;
    public String detail;
    public int checkCode;
    public String checkMessage;
    public String errorMessage;
    public String errorMsg;
    public String extra;
    public String extraInfo;
    public String logId;
    public String reason;
    public long requestId;
    public int status;
    public int statusCode;
    public String statusMessage;
    public String statusMsg;

    /**
     * newBuilder, builder, create and getInstance each return a new Builder, and none of them
     * shares an instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    public static Builder getInstance() {
        return new Builder();
    }

    public static ImError from(ImPacket packet) {
        return fromPacket(packet);
    }

    /**
     * Takes the error of a finished packet: its own error code, or the status of the server's
     * response.
     */
    public static ImError fromPacket(ImPacket packet) {
        Builder builder = new Builder();
        // A null packet yields code -1, with every other field left at its default.
        if (packet == null) {
            return builder.code(-1).error;
        }
        builder.code(packet.errorCode);
        if (packet.response != null) {
            // A missing status_code counts as 0.
            int statusCode = packet.response.status_code != null ? packet.response.status_code : 0;
            builder.error.status = statusCode;
            builder.error.statusCode = statusCode;
            builder.error.statusMsg = packet.response.error_desc;
            builder.error.statusMessage = packet.response.error_desc;
            builder.error.logId = packet.response.log_id;
            // A client-side error code wins over the server's status, and only when errorCode is 0
            // does the status become the code. For example, errorCode 0 with status_code 7 gives
            // code 7, while errorCode 5 keeps code 5 and status 7.
            if (packet.errorCode == 0) {
                builder.code(statusCode);
            }
            builder.message(packet.response.error_desc);
        }
        builder.error.requestId = packet.sequenceId;
        return builder.error;
    }

    @Override
    public String toString() {
        return "ImError{code=" + code + ", status=" + status + ", message=" + message + ", logId=" + logId + "}";
    }

    public static class Builder {
        public final ImError error = new ImError();

        public Builder code(int code) {
            error.code = code;
            return this;
        }

        public Builder message(String message) {
            error.message = message;
            error.errorMsg = message;
            error.errorMessage = message;
            return this;
        }

        public Builder withCode(int code) {
            return code(code);
        }

        public Builder withMessage(String message) {
            return message(message);
        }

        public void setCode(int code) {
            code(code);
        }

        public void setMessage(String message) {
            message(message);
        }

        public void setThrowable(Throwable th) {
            // reason keeps the throwable's toString, and the message comes from it only when none
            // was set before, so calling message() first keeps that text.
            error.reason = th != null ? th.toString() : null;
            if (th != null && error.message == null) {
                message(th.getMessage());
            }
        }

        public void setResponse(Object response) {
            error.extra = response != null ? String.valueOf(response) : null;
            error.extraInfo = error.extra;
        }
    }
}
