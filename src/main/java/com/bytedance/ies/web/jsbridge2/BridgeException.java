package com.bytedance.ies.web.jsbridge2;

/**
 * A bridge call that failed with a code the page is told of.
 */
public class BridgeException extends RuntimeException {
    public final int errorCode;

    public BridgeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
