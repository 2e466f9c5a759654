// Stand-in for the maker's AB client SDK. It fetches the AB version of this device from the
// experiments URL through the host's HttpFetcher, keeps it, and tells the AbListener of a change.
package com.bytedance.abclient;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.common.utils.json.GsonHolder;

public final class AbClient {
    private static volatile boolean initialized;
    private static String url;
    private static Gson gson;
    private static AbListener listener;
    private static HttpFetcher fetcher;
    private static volatile String uid;
    private static volatile String version;

    private AbClient() {
    }

    public static void init(Application application, String abUrl, boolean debug, AbCallback callback,
                            GsonHolder gsonHolder, AbListener abListener, HttpFetcher httpFetcher) {
        url = abUrl;
        gson = gsonHolder.getGson();
        listener = abListener;
        fetcher = httpFetcher;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setUid(String newUid) {
        uid = newUid;
    }

    /**
     * Fetches on a background thread; the "ab_version" field of the response's "data" object is
     * the new version.
     */
    public static void refresh() {
        if (!initialized) {
            return;
        }
        new Thread(() -> {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (uid != null) {
                builder.appendQueryParameter("uid", uid);
            }
            String body = fetcher.doGet(builder.build().toString());
            if (body == null) {
                return;
            }
            try {
                JsonObject data = gson.fromJson(body, JsonObject.class).getAsJsonObject("data");
                JsonElement element = data == null ? null : data.get("ab_version");
                String newVersion = element == null || element.isJsonNull() ? null : element.getAsString();
                if (newVersion != null && !newVersion.equals(version)) {
                    version = newVersion;
                    listener.onAbChanged(newVersion);
                }
            } catch (RuntimeException e) {
                // a malformed response keeps the old version
            }
        }, "ab-client-refresh").start();
    }

    /**
     * The version to log for the given AppLog version text: the fetched one, or null before any
     * fetch.
     */
    public static String resolveVersion(String appLogVersion) {
        return version;
    }
}
