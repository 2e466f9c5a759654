/*
 * Carries one result of ByteNetworkApi.request: status code, headers and body stream.
 */
package com.bytedance.location.sdk.base.http;

import java.io.InputStream;
import java.util.Map;

public class HttpResponse {
    public Map<String, String> headers;
    public InputStream body;
    public int statusCode;
}
