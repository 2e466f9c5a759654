package com.ss.android.ugc.aweme.notice.api.bean;

import java.util.HashMap;

/**
 * Posted on the event bus when the unread count of a notice group changes; counts holds the
 * counts of all groups when the change came as a whole.
 */
public class NoticeCountEvent {
    private final HashMap<Integer, Integer> counts;
    private final int group;
    private final int count;

    public NoticeCountEvent(int group, int count) {
        this(null, group, count);
    }

    public NoticeCountEvent(HashMap<Integer, Integer> counts, int group, int count) {
        this.counts = counts;
        this.group = group;
        this.count = count;
    }

    public HashMap<Integer, Integer> getCounts() {
        return this.counts;
    }

    public int getGroup() {
        return this.group;
    }

    public int getCount() {
        return this.count;
    }
}
