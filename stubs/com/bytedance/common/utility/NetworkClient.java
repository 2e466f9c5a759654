// Stand-in for the maker's common utility library (common.utility).
// The process-wide HTTP client that the maker's SDKs use: the app sets one with a(client), they
// get it with a(). a(url, headers, context) is a GET, a(url, body, headers, context) a POST; both
// give the response text.
package com.bytedance.common.utility;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class NetworkClient {
    private static volatile NetworkClient instance;

    public static void a(NetworkClient client) {
        instance = client;
    }

    public static NetworkClient a() {
        return instance;
    }

    public abstract String a(String url, Map<String, String> headers, RequestContext context)
            throws NetworkException, IOException;

    public abstract String a(String url, byte[] body, Map<String, String> headers, RequestContext context)
            throws NetworkException;

    /**
     * A POST whose response text is given as UTF-8 bytes.
     */
    public byte[] b(String url, byte[] body, Map<String, String> headers, RequestContext context)
            throws NetworkException {
        String text = a(url, body, headers, context);
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Options of one request: a whether the common parameters are added to the URL, b whether the
     * body is compressed, c extra headers.
     */
    public static class RequestContext {
        public boolean a;
        public boolean b;
        public Map<String, String> c;
    }
}
