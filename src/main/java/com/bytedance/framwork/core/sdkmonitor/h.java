package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK monitor of one app id. Each event is posted, with the common header, to the first
 * report URL on the monitor's own thread.
 */
public final class h {
    /**
     * The host's values for the monitor's requests: a() the session id, b() the common headers.
     */
    public interface a_2 {
        String a();

        Map<String, String> b();
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final String aid;
    public volatile List<String> configUrls;
    public volatile List<String> reportUrls;
    public volatile JSONObject header;
    public volatile a_2 params;

    h(String aid) {
        this.aid = aid;
    }

    public void a(String serviceName, int status, JSONObject metric, JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            event.put("status", status);
        } catch (JSONException ignored) {
            // a non-null key does not throw
        }
        send(serviceName, event, metric, extra);
    }

    public void a(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            event.put("category", category);
        } catch (JSONException ignored) {
            // a non-null key does not throw
        }
        send(serviceName, event, metric, extra);
    }

    private void send(String serviceName, JSONObject event, JSONObject metric, JSONObject extra) {
        final List<String> urls = reportUrls;
        final a_2 provider = params;
        if (urls == null || urls.isEmpty()) {
            return;
        }
        try {
            event.put("service", serviceName);
            event.put("metric", metric);
            event.put("extra", extra);
            final JSONObject body = new JSONObject();
            body.put("header", header);
            body.put("data", new JSONArray().put(event));
            executor.execute(() -> post(urls.get(0), body.toString().getBytes(StandardCharsets.UTF_8),
                    provider != null ? provider.b() : null));
        } catch (JSONException ignored) {
            // a non-null key does not throw
        }
    }

    /**
     * A failed post drops the event.
     */
    private static void post(String url, byte[] body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            connection.getResponseCode();
        } catch (Exception ignored) {
            // the monitor loses this event
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
