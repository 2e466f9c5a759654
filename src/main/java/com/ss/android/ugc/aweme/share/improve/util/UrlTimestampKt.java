package com.ss.android.ugc.aweme.share.improve.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Marks a share link with the time it was made, in seconds, so each share is told apart.
 */
public final class UrlTimestampKt {
    private UrlTimestampKt() {
    }

    /** The url with a "timestamp" parameter added; a null or empty url is returned as is. */
    public static String appendTimestamp(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .build().toString();
    }
}
