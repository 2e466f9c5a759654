/*
 * Contract for notice settings and count logging. NoticeServiceProxy implements it by forwarding
 * each call to the implementation registered in the service registry.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;

import kotlin.Metadata;

@Metadata
public interface INoticeService {
    int getNotificationInsInterType();

    int getNotificationLikeType();

    boolean iSshowDefaultWordingInMessageTabFansCell();

    void logNoticeCountEvent(NoticeCountEvent noticeCountEvent);

    void logNoticeCountHideDot();

    void logNoticeCountShowCount(int i, int i2, boolean z);

    void logNoticeCountShowDot();
}
