package com.ss.android.ugc.aweme.notice.repo.list.bean;

/**
 * A cached notice reduced to its group, id and creation time.
 */
public class NoticeRecord {
    public int groupId;
    public long nid;
    public long createTime;
}
