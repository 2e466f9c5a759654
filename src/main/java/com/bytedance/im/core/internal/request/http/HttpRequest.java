package com.bytedance.im.core.internal.request.http;

import com.bytedance.im.core.proto.Request;

/**
 * One request to the IM server over HTTP: a POST of the encoded Request (or of the Request for
 * the bridge to encode) to url.
 */
public class HttpRequest {
    public String url;
    public String path;
    public String contentType;
    public byte[] data;
    public Request request;
    public String tag;

    /**
     * Fills in the request for one path on one host.
     */
    public static class Builder {
        public final HttpRequest request = new HttpRequest();

        public Builder(String host, String path) {
            request.path = path;
            request.url = host + path;
        }

        public String getPath() {
            return request.path;
        }

        public Builder setContentType(String contentType) {
            request.contentType = contentType;
            return this;
        }

        public Builder setData(byte[] data) {
            request.data = data;
            return this;
        }

        public Builder setRequest(Request body) {
            request.request = body;
            return this;
        }

        public Builder setTag(String tag) {
            request.tag = tag;
            return this;
        }
    }
}
