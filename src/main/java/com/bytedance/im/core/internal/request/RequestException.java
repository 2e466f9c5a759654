/*
 * Checked exception carrying only an integer error code, read through getErrorCode.
 */
package com.bytedance.im.core.internal.request;

public class RequestException extends Exception {
    public final int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public RequestException(int errorCode) {
        this.errorCode = errorCode;
    }
}
