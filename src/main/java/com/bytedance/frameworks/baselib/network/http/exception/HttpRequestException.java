// Part of the network base library (baselib.network).
// A request that failed before any response arrived.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class HttpRequestException extends IOException {
    public HttpRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
