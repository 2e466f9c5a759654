/*
 * Declares the notice endpoints, each one a GET whose parameters map to query values. One shared
 * client serves every call. Methods returning Call are run by the caller; NoticeApiManager calls
 * execute on them. Methods returning Observable are run by their subscribers.
 */
package com.ss.android.ugc.aweme.notification.api;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.general.model.NoticeBatchDetailResponse;
import com.ss.android.ugc.config.ApiHosts;

import io.reactivex.Observable;

/**
 * The notice API: the notice list of one group, several groups at once, the details of given
 * notices, actions on a notice, deletion and the do-not-disturb switch.
 */
public interface NoticeApi {
    /**
     * Interface fields are implicitly static and final, so this builds one client against the API
     * host when NoticeApi is initialised, and every caller shares that instance.
     */
    NoticeApi api = ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ApiHosts.API_HOST).build().create(NoticeApi.class);

    /**
     * noticeType is a boxed Integer, so callers can pass null for it. NoticeApiManager turns
     * markRead and isFirst into 0 or 1 before they arrive here.
     */
    @GET("/aweme/v1/notice/")
    Call<NoticeResponse> fetchNotice(@Query("max_time") long maxTime, @Query("min_time") long minTime, @Query("count") int count,
            @Query("notice_group") int group, @Query("notice_type") Integer noticeType, @Query("is_new_notice") int isNewNotice,
            @Query("address_book_access") int addressBookAccess, @Query("gps_access") int gpsAccess,
            @Query("is_mark_read") int markRead, @Query("mark_read_group") int markReadGroup, @Query("is_first") int isFirst);

    /**
     * group_list is a JSON string, which NoticeApiManager builds with Gson from a list of group
     * counts.
     */
    @GET("/aweme/v1/notice/multi/")
    Observable<NoticeListResponse> fetchMultiNotice(@Query("group_list") String groupList, @Query("is_new_notice") int isNewNotice,
            @Query("is_mark_read") int markRead);

    /**
     * notice_ids is a JSON string that NoticeApiManager builds with Gson from a NoticeIDStruct.
     */
    @GET("/aweme/v1/notice/detail/")
    Observable<NoticeBatchDetailResponse> fetchNoticeDetails(@Query("notice_ids") String noticeIds, @Query("type") int requestType);

    @GET("/aweme/v1/notice/action/")
    Observable<BaseResponse> sendNoticeAction(@Query("notice_id") String noticeId, @Query("action_type") int actionType);

    @GET("/aweme/v1/notice/del/")
    Call<BaseResponse> deleteNotice(@Query("notice_id") String noticeId);

    /**
     * group is also boxed, so a null group can be passed.
     */
    @GET("/aweme/v1/notice/group/del/")
    Observable<NoticeResponse> deleteNoticeSession(@Query("notice_group") Integer group);

    @GET("/aweme/v1/notice/disturb/")
    Observable<BaseResponse> setDisturb(@Query("target_id") String targetId, @Query("disturb") int disturb);
}
