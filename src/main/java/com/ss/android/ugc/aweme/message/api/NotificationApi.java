package com.ss.android.ugc.aweme.message.api;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.j;
import com.bytedance.retrofit2.http.x;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList;

public interface NotificationApi {
    @g(a = "/aweme/v1/social/count/")
    b_2<NoticeList> queryFollowPointInfo(@j(a = "x-tt-request-tag") String requestTag, @x(a = "is_new_notice") int isNewNotice,
            @x(a = "source") int source, @x(a = "second_tab_type") int secondTabType, @x(a = "follow_tab_position") int followTabPosition,
            @x(a = "follow_feed_notice_type") Integer followFeedNoticeType, @x(a = "follow_feed_notice_count") Integer followFeedNoticeCount,
            @x(a = "located_in_follow_feed") Integer locatedInFollowFeed, @x(a = "located_in_first_tab") Integer locatedInFirstTab,
            @x(a = "address_book_access") Integer addressBookAccess);

    @g(a = "/webcast/openapi/notice/count/")
    b_2<NoticeList> queryWithPointInfo(@j(a = "x-tt-request-tag") String requestTag, @x(a = "is_new_notice") int isNewNotice,
            @x(a = "source") int source, @x(a = "second_tab_type") int secondTabType, @x(a = "follow_tab_position") int followTabPosition,
            @x(a = "follow_feed_notice_type") Integer followFeedNoticeType, @x(a = "follow_feed_notice_count") Integer followFeedNoticeCount,
            @x(a = "located_in_follow_feed") Integer locatedInFollowFeed, @x(a = "located_in_first_tab") Integer locatedInFirstTab,
            @x(a = "need_social_count") int needSocialCount, @x(a = "address_book_access") Integer addressBookAccess,
            @j(a = "sdk-version") int sdkVersion);
}
