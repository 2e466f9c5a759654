package com.ss.engine.net;

import java.util.Map;

import org.json.JSONObject;

/**
 * The engine's way to make its own HTTP requests (e.g. for a video's play info): the app supplies
 * an implementation, which answers each request through its callback.
 */
public abstract class NetClient {
    /** Told once per request: the response body, or the error. */
    public interface Callback {
        void onSuccess(String response);

        void onError(Exception error);
    }

    public abstract void request(String url, Callback callback);

    public abstract void requestWithHeaders(String url, Map<String, String> headers, Callback callback);

    /** type: how body is sent. */
    public abstract void requestWithBody(String url, Map<String, String> headers, JSONObject body, int type, Callback callback);

    /** Cancels the requests still running. */
    public abstract void cancel();
}
