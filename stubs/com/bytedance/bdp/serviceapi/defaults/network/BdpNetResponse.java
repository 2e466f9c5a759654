// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the answer to a BdpNetRequest: status code and body; a failed request has code 0 and its error.
package com.bytedance.bdp.serviceapi.defaults.network;

import java.nio.charset.Charset;

public class BdpNetResponse {
    private final int code;
    private final byte[] body;
    private final Throwable error;

    public BdpNetResponse(int code, byte[] body, Throwable error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccessful() {
        return error == null && code >= 200 && code < 300;
    }

    public Throwable getError() {
        return error;
    }

    /** The body as UTF-8 text, or null when there is none. */
    public String getStringBody() {
        return body == null ? null : new String(body, Charset.forName("UTF-8"));
    }

    public String getContent() {
        return getStringBody();
    }
}
