package com.ss.android.ugc.aweme.notification.interactive.aggregate;

import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;

import java.util.List;

public class NoticeCountHolder {
    public final List<NoticeCount> noticeCounts;

    /**
     * Keeps the caller's list reference, so later changes to that list show here.
     */
    public NoticeCountHolder(List<NoticeCount> list) {
        this.noticeCounts = list;
    }
}
