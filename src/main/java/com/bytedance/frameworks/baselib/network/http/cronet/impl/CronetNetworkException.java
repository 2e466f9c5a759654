package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

/**
 * A network failure reported by the Cronet stack, with its error code.
 */
public class CronetNetworkException extends IOException {
    private final int errorCode;

    public CronetNetworkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
