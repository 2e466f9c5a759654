package com.ss.android.ugc.aweme.mediachoose.helper;

/**
 * The one media manager of the process; it holds the listener told when a media query starts.
 */
public final class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    public QueryStartListener queryStartListener;

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Told of a query's start: the last position read, the total to read and the extra info.
     */
    public interface QueryStartListener {
        void onQueryStart(int last, int total, String ext);
    }
}
