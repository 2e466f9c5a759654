/*
 * Declares the HTTP endpoints that fetch notice counts. Each one returns a Call of NoticeList,
 * which the caller has to execute or enqueue itself.
 */
package com.ss.android.ugc.aweme.message.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Header;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList;

public interface NotificationApi {
    /**
     * Each parameter maps to the x-tt-request-tag header or to a query key. The int arguments
     * always carry a value, while the boxed Integer ones may be passed as null.
     */
    @GET("/aweme/v1/social/count/")
    Call<NoticeList> queryFollowPointInfo(@Header("x-tt-request-tag") String requestTag, @Query("is_new_notice") int isNewNotice,
            @Query("source") int source, @Query("second_tab_type") int secondTabType, @Query("follow_tab_position") int followTabPosition,
            @Query("follow_feed_notice_type") Integer followFeedNoticeType, @Query("follow_feed_notice_count") Integer followFeedNoticeCount,
            @Query("located_in_follow_feed") Integer locatedInFollowFeed, @Query("located_in_first_tab") Integer locatedInFirstTab,
            @Query("address_book_access") Integer addressBookAccess);

    /**
     * Takes the same inputs as the social count request, plus need_social_count and an sdk-version
     * header, but targets the webcast notice count path.
     */
    @GET("/webcast/openapi/notice/count/")
    Call<NoticeList> queryWithPointInfo(@Header("x-tt-request-tag") String requestTag, @Query("is_new_notice") int isNewNotice,
            @Query("source") int source, @Query("second_tab_type") int secondTabType, @Query("follow_tab_position") int followTabPosition,
            @Query("follow_feed_notice_type") Integer followFeedNoticeType, @Query("follow_feed_notice_count") Integer followFeedNoticeCount,
            @Query("located_in_follow_feed") Integer locatedInFollowFeed, @Query("located_in_first_tab") Integer locatedInFirstTab,
            @Query("need_social_count") int needSocialCount, @Query("address_book_access") Integer addressBookAccess,
            @Header("sdk-version") int sdkVersion);
}
