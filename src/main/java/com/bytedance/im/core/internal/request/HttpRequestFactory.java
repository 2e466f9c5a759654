package com.bytedance.im.core.internal.request;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.request.http.HttpRequest;
import com.bytedance.im.core.proto.IMCMD;

import java.util.Locale;

/**
 * Starts the HTTP request of a command: each command has its own path under the HTTP host.
 */
final class HttpRequestFactory {
    private HttpRequestFactory() {
    }

    /** Null for a number that names no command. */
    static HttpRequest.Builder create(Integer cmd) {
        IMCMD imcmd = cmd == null ? null : IMCMD.fromValue(cmd);
        if (imcmd == null || imcmd == IMCMD.IMCMD_NOT_USED) {
            return null;
        }
        String path = "/v1/" + imcmd.name().toLowerCase(Locale.US);
        return new HttpRequest.Builder(ImClient.getInstance().getOptions().httpHost, path);
    }
}
