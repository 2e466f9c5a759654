package com.bytedance.bdlocation.netwok.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds what the location SDK's requests send besides their body.
 */
public final class RequestUtil {
    private RequestUtil() {
    }

    /**
     * The header map one request sends: a copy of the given headers. flags is the kind of the
     * request (locate mode, settings scene or report type); no kind adds a header of its own.
     */
    public static Map<String, String> headerMap(Map<String, String> headers, int flags) {
        return new HashMap<>(headers);
    }
}
