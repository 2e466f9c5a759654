package com.ss.android.ugc.aweme.notice.api.listener;

/**
 * Hears the unread count of a notice type each time it changes.
 */
public interface NoticeCountListener {
    void setUnreadCount(int type, int count);
}
