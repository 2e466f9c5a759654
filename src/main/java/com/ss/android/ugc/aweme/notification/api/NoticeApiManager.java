/*
 * Wraps NoticeApi for the screens. It turns booleans into 0/1 query values, encodes group and id
 * structs as JSON with one shared Gson, and sets how each request runs. fetchNotice blocks the
 * calling thread, deleteNoticeAsync runs on a bolts background thread, and the Observable methods
 * leave the request to whoever subscribes.
 */
package com.ss.android.ugc.aweme.notification.api;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.general.model.NoticeBatchDetailResponse;
import com.ss.android.ugc.aweme.notification.general.model.NoticeIDStruct;

import java.util.List;
import java.util.concurrent.ExecutionException;

import bolts.Task;
import io.reactivex.Observable;

/**
 * The notice requests as the screens make them, over NoticeApi.
 */
public final class NoticeApiManager {
    /**
     * One Gson instance encodes the JSON query values for every request here.
     */
    public static final Gson gson = new Gson();

    private NoticeApiManager() {
    }

    /**
     * One page of a notice group, fetched on the calling thread; a failed request comes back as
     * an ExecutionException carrying its cause.
     */
    public static NoticeResponse fetchNotice(long maxTime, long minTime, int count, int group, Integer noticeType, int isNewNotice,
            int addressBookAccess, int gpsAccess, boolean markRead, int markReadGroup, boolean isFirst) throws ExecutionException {
        try {
            // True goes out as 1 and false as 0. A first page that marks its group read sends
            // is_mark_read=1 and is_first=1.
            return NoticeApi.api.fetchNotice(maxTime, minTime, count, group, noticeType, isNewNotice, addressBookAccess, gpsAccess,
                    markRead ? 1 : 0, markReadGroup, isFirst ? 1 : 0).execute().b;
        } catch (RuntimeException e) {
            // Only unchecked exceptions are wrapped. The original is kept as the cause, which
            // NoticeListMonitor reads through getCause when it reports a failed fetch.
            throw new ExecutionException(e);
        }
    }

    public static Observable<NoticeListResponse> getMultiNotice(List<NoticeGroupCount> groups) {
        // The same request as getMultiNoticeList, sent with is_mark_read=0.
        return getMultiNoticeList(groups, false);
    }

    public static Observable<NoticeListResponse> getMultiNoticeList(List<NoticeGroupCount> groups, boolean markRead) {
        // is_new_notice is always 1 here. The groups go as Gson's JSON form of the list.
        return NoticeApi.api.fetchMultiNotice(gson.toJson(groups), 1, markRead ? 1 : 0);
    }

    public static Observable<NoticeBatchDetailResponse> fetchNoticeDetails(NoticeIDStruct id, int requestType) {
        return NoticeApi.api.fetchNoticeDetails(gson.toJson(id), requestType);
    }

    public static Observable<BaseResponse> sendNoticeAction(String noticeId, int actionType) {
        return NoticeApi.api.sendNoticeAction(noticeId, actionType);
    }

    /**
     * Deletes the notice in the background; nobody waits for the answer.
     */
    public static void deleteNotice(String noticeId) {
        deleteNoticeAsync(noticeId);
    }

    public static Task<BaseResponse> deleteNoticeAsync(final String noticeId) {
        // execute runs synchronously inside the background task, so the Task either completes with
        // the result or faults with the thrown exception.
        return Task.callInBackground(() -> NoticeApi.api.deleteNotice(noticeId).execute().b);
    }

    public static Observable<NoticeResponse> deleteNoticeSession(Integer group) {
        return NoticeApi.api.deleteNoticeSession(group);
    }
}
