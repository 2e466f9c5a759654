package com.ss.android.ugc.aweme.feed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The log_pb of each list response, kept by the response's request id, so that the events of an
 * item of that list (share, follow...) carry it as JSON.
 */
public final class FeedLogHelper {
    private static final FeedLogHelper INSTANCE = new FeedLogHelper();
    private final ConcurrentHashMap<String, String> logPbs = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public static FeedLogHelper getInstance() {
        return INSTANCE;
    }

    public void putLogPb(String requestId, LogPbBean logPb) {
        if (TextUtils.isEmpty(requestId) || logPb == null) {
            return;
        }
        logPbs.put(requestId, gson.toJson(logPb));
    }

    /**
     * The log_pb JSON stored for the request id, or "" when none is.
     */
    public String getLogPb(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return "";
        }
        String logPb = logPbs.get(requestId);
        return logPb != null ? logPb : "";
    }
}
