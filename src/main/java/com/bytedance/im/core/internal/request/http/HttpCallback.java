package com.bytedance.im.core.internal.request.http;

/**
 * Told how an HTTP request to the IM server ended, with the server's log id, gRPC status and HTTP
 * code when known.
 */
public interface HttpCallback {
    void onFailure(Exception exception, String logId, String grpcStatusCode, int httpCode);

    void onSuccess(HttpResponse response, String logId, String grpcStatusCode, int httpCode);
}
