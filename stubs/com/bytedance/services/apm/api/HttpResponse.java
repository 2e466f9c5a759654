// Stand-in for the maker's APM service API.
// The answer of an APM upload: status code, headers (first value of each) and body.
package com.bytedance.services.apm.api;

import java.util.Map;

public class HttpResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] responseBytes;

    public HttpResponse(int statusCode, Map<String, String> headers, byte[] responseBytes) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.responseBytes = responseBytes;
    }

    public HttpResponse(int statusCode, byte[] responseBytes) {
        this(statusCode, null, responseBytes);
    }
}
