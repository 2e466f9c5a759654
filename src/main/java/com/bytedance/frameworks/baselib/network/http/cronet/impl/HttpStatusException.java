package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

/**
 * A response whose HTTP status is not a success; the status stays readable for the caller.
 */
public class HttpStatusException extends IOException {
    private final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
