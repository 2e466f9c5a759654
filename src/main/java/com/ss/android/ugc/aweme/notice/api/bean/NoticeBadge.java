package com.ss.android.ugc.aweme.notice.api.bean;

/**
 * The unread count of one notice type and where it came from (pull, long link, local change).
 */
public class NoticeBadge {
    public String source;
    public int count;

    public NoticeBadge(String source, int count) {
        this.source = source;
        this.count = count;
    }

    public final void setSource(String source) {
        this.source = source;
    }
}
