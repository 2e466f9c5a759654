/*
 * Contract for fetching a URL as a plain request, a parameterized request, or a request with
 * headers and a JSON body; each reports through a DataCallback, and cancel is separate.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.Map;

import org.json.JSONObject;

public interface DataLoader {

    interface DataCallback {
    }

    void cancel();

    void fetch(String url, DataCallback dataCallback);

    void fetchWithBody(String url, Map<String, String> headers, JSONObject body, int method, DataCallback dataCallback);

    void fetchWithParams(String url, Map<String, String> params, DataCallback dataCallback);

    /**
     * Supplies no headers (null) for any URL unless overridden.
     */
    default Map<String, String> getHeaders(String url) {
        return null;
    }
}
