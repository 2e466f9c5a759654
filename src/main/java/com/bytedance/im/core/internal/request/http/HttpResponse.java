package com.bytedance.im.core.internal.request.http;

/**
 * What the IM server answered over HTTP: the body as sent and its content type.
 */
public class HttpResponse {
    public final String contentType;
    public final byte[] body;

    public HttpResponse(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }
}
