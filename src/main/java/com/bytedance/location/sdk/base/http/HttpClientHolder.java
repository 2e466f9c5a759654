/*
 * Static entry point to one shared HttpClient. Each post helper builds a fresh header map for its
 * content type, lets RequestUtil.headerMap combine it with the flags, and forwards to one client
 * method. setClient must run before any helper, since the helpers dereference client directly.
 * Every helper except postJsonWithHeaders sends aid as the encryption header along with the same
 * content-encrypting and accept-encrypting values.
 */
package com.bytedance.location.sdk.base.http;

import com.bytedance.bdlocation.netwok.request.RequestUtil;
import com.bytedance.location.sdk.client.HttpClient;
import com.bytedance.location.sdk.client.ResponseCallback;
import com.bytedance.location.sdk.client.StreamCallback;
import com.bytedance.location.sdk.client.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class HttpClientHolder {

    public static HttpClient client;

    public static boolean customEnabled = false;

    public static HttpClient.TextCallback currentClient() {
        // Reads the field set by setCustomEnabled directly, so it can pick
        // client.getEmptyCallback() even while isCustomEnabled reports false. When it does, client
        // must already be set.
        return customEnabled
                ? client.getEmptyCallback()
                : HttpClient.EMPTY_CALLBACK;
    }

    public static void setClient(HttpClient client) {
        HttpClientHolder.client = client;
    }

    // Always reports custom clients as disabled
    public static boolean isCustomEnabled() {
        return false;
    }

    public static void setCustomEnabled(boolean customEnabled) {
        HttpClientHolder.customEnabled = customEnabled;
    }

    public static void postJsonWithHeaders(String url, String content, int flags, StringCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json; charset=utf-8");
        headers.put("accept", "application/json");
        client.post(url,
                RequestUtil.headerMap(headers, flags),
                content,
                callback);
    }

    public static void postProtobufWithHeaders(String url, String aid, int flags, StreamCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("encryption", aid);
        headers.put("accept", "application/x-protobuf");
        headers.put("content-encrypting", "ADD");
        headers.put("accept-encrypting", "ACADD");
        // Sends a GET through client.get with no body; only the protobuf accept and encryption
        // headers travel with it.
        client.get(url,
                RequestUtil.headerMap(headers, flags),
                callback);
    }

    public static void postJsonBytes(String url, String aid, final byte[] body, int flags, ResponseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("encryption", aid);
        headers.put("content-type", "application/json; charset=utf-8");
        headers.put("accept", "application/json");
        headers.put("content-encrypting", "ADD");
        headers.put("accept-encrypting", "ACADD");
        // Goes to client.upload, which in ByteNetworkClient hands back response headers and a
        // stream rather than a decoded string.
        client.upload(url, RequestUtil.headerMap(headers, flags), body, callback);
    }

    public static void postProtobufBytes(String url, String aid, final byte[] body, int flags, StreamCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("encryption", aid);
        headers.put("content-type", "application/x-protobuf");
        headers.put("accept", "application/x-protobuf");
        headers.put("content-encrypting", "ADD");
        headers.put("accept-encrypting", "ACADD");
        client.uploadStream(url, RequestUtil.headerMap(headers, flags), body, callback);
    }
}
