package com.ss.android.ugc.aweme.content;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Names the kind of content a feed item is, as the event logs report it.
 */
public final class ContentTypeHelper {
    private ContentTypeHelper() {
    }

    /** "live", "photo" or "video"; "" for no item. */
    public static String getContentType(Aweme aweme) {
        if (aweme == null) {
            return "";
        }
        if (aweme.isLive()) {
            return "live";
        }
        return aweme.isImage() ? "photo" : "video";
    }
}
