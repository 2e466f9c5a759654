package com.ss.android.ugc.aweme.notification.notice;

/**
 * The notice list a row belongs to: a long press on the row at a position asks it to delete that
 * notice.
 */
public interface NoticeActionListener {
    void onDeleteRequested(int position);
}
