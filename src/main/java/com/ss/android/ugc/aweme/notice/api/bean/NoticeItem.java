package com.ss.android.ugc.aweme.notice.api.bean;

import java.util.List;

/**
 * One notice as the notice list API returns it: its groups (the first is its cache key), id,
 * creation time and display text.
 */
public class NoticeItem {
    public List<Integer> groups;
    public String nid;
    public long createTime;
    public String content;
}
