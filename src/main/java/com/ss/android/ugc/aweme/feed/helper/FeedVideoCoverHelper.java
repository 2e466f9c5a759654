package com.ss.android.ugc.aweme.feed.helper;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoInfo2;

/**
 * Finds the video whose covers a feed item shows.
 */
public final class FeedVideoCoverHelper {
    private FeedVideoCoverHelper() {
    }

    /** The item's video, or null for no item or an item without one. */
    public static VideoInfo2 getVideoInfo(Aweme aweme) {
        return aweme != null ? aweme.getVideo() : null;
    }

    /** Whether the item is a repost: one that carries the group id of the post it reposts. */
    public static boolean isRepost(Aweme aweme) {
        return aweme != null && aweme.getRepostGroupId() != null && !aweme.getRepostGroupId().isEmpty();
    }
}
