package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.service.share.model.ShareSortInfoResponse;

/**
 * The share list order the server last sent: contacts and groups in its order, and the time it was
 * fetched. Kept in the "im_relation_fetch" preferences; reset drops it, as when the IM database is
 * rebuilt.
 */
public final class RelationFetchConfig {
    public static final RelationFetchConfig INSTANCE = new RelationFetchConfig();
    private static final String KEY_SORT_INFO = "share_sort_info";

    private RelationFetchConfig() {
    }

    private static SharedPreferences getPreferences() {
        Context context = AppContextManager.getApplicationContext();
        return context != null ? context.getSharedPreferences("im_relation_fetch", Context.MODE_PRIVATE) : null;
    }

    /** The stored order; null when none was stored or it cannot be read. */
    public final ShareSortInfoResponse getSortInfo() {
        SharedPreferences preferences = getPreferences();
        String json = preferences != null ? preferences.getString(KEY_SORT_INFO, null) : null;
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ShareSortInfoResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Chats with messages after this time come before the stored order; 0 when there is none. */
    public final long getWindowMillis() {
        ShareSortInfoResponse sortInfo = getSortInfo();
        Long fetchTime = sortInfo != null ? sortInfo.fetchTimeStamp : null;
        return fetchTime != null ? fetchTime : 0L;
    }

    public static void reset() {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            preferences.edit().remove(KEY_SORT_INFO).apply();
        }
    }
}
