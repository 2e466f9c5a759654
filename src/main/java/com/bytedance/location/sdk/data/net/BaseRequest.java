/*
 * Base for network requests. It builds endpoint URLs from one static base URL shared by every
 * request, and keeps a per-request map for the posted and received body text. It also supplies the
 * stream reading and status check used by the response handlers; the subclasses call
 * resetRequestState after notifying their callback.
 */
package com.bytedance.location.sdk.data.net;

import android.text.TextUtils;

import com.bytedance.location.sdk.base.http.HttpClientHolder;
import com.bytedance.location.sdk.client.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseRequest {
    /**
     * ConcurrentHashMap rejects null keys and values, so putHeader with a null value throws
     * NullPointerException.
     */
    public Map<String, String> headers = new ConcurrentHashMap();
    public static String baseUrl = "";

    public abstract void sendRequest();

    public abstract void resetFields();

    public String deviceDataUrl() {
        return baseUrl + "/location/bytelocation/v1/device-data";
    }

    public String settingsUrl() {
        return baseUrl + "/location/bytelocation/v1/settings";
    }

    public String reportUrl() {
        return baseUrl + "/location/bytelocation/v1/report";
    }

    public String locateUrl() {
        return baseUrl + "/location/bytelocation/v1/locate";
    }

    /**
     * Clears the map only when a current client exists and is not EMPTY_CALLBACK; otherwise the
     * stored bodies stay.
     */
    public void resetRequestState() {
        HttpClient.TextCallback client = HttpClientHolder.currentClient();
        if (client == null || client == HttpClient.EMPTY_CALLBACK) {
            return;
        }

        String body = headers.get("post_body");
        if (!TextUtils.isEmpty(body)) {
            ;
        }

        body = headers.get("response_body");
        if (!TextUtils.isEmpty(body)) {
            ;
        }

        headers.clear();
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Copies up to 4096 bytes at a time until read returns -1; the stream is not closed here.
     */
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];

        while (true) {
            int read = stream.read(buffer);
            if (-1 == read) {
                return output.toByteArray();
            }

            output.write(buffer, 0, read);
        }
    }

    public void putHeader(String key, String value) {
        this.headers.put(key, value);
    }

    /**
     * Success needs status 2000 and message OK, ignoring case; the status is unboxed, so a null
     * status throws.
     */
    public boolean isSuccessStatus(Long status, String message) {
        return status == 2000L && message.equalsIgnoreCase("OK");
    }
}
