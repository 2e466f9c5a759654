package com.bytedance.im.core.client.constant;

/**
 * Error codes the SDK itself gives a request, besides the server's status codes.
 */
public final class ErrorCode {
    /** The server answered, but without the body the request expects. */
    public static final int INVALID_RESPONSE = -1004;

    private ErrorCode() {
    }
}
