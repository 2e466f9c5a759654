package com.ss.android.ugc.aweme.notification.interactive.helper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The users whose follow-back notice (type 33, not followed back yet) the fans list has already
 * shown in this process: the notice list raises their notices to the top no more.
 */
public final class FollowUserFilter {
    public static final FollowUserFilter INSTANCE = new FollowUserFilter();
    private final Set<String> shownUids = Collections.synchronizedSet(new HashSet<String>());

    private FollowUserFilter() {
    }

    public void record(String uid) {
        if (uid != null) {
            shownUids.add(uid);
        }
    }

    public boolean shouldSkip(String uid) {
        return uid != null && shownUids.contains(uid);
    }
}
