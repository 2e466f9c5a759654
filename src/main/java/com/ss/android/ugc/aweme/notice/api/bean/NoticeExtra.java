package com.ss.android.ugc.aweme.notice.api.bean;

/**
 * The "extra" part of a notice count; info may be null.
 */
public class NoticeExtra {
    public NoticeExtraInfo info;
}
