package com.bytedance.location.sdk.base.http;

import java.util.Map;

/**
 * ByteNetworkClient.uploadStream calls request with the caller's header map and needGzip true.
 */
public interface ByteNetworkApi {

    /**
     * Performs a request through an externally supplied network stack.
     *
     * @param body request body
     */
    HttpResponse request(String url, Map<String, String> headers, byte[] body, boolean needGzip);
}
