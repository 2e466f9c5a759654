/*
 * Declares two GET endpoints in retrofit2 style, each returning a Call that the caller must run
 * itself. NoticeRepository uses only the multi-group endpoint, sending the group list as a JSON
 * string in group_list. DefaultsBridge lets callers supply only some of the seven query values of
 * the dispatch endpoint by passing a bit mask.
 */
package com.ss.android.ugc.sicily.message.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;

import kotlin.Metadata;

@Metadata
public interface TmpNoticeApi {

    @Metadata
    public static final class DefaultsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Each set bit of the mask replaces the matching argument with its default (null).
        public static Call sicilyV1NoticeActionDispatchDefault(TmpNoticeApi tmpNoticeApi, Long l, String str, String str2, String str3, Integer num, String str4, String str5, int i, Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{tmpNoticeApi, l, str, str2, str3, num, str4, str5, new Integer(i), obj}, null, changeQuickRedirect, true, 53965);
            if (result.isSupported) {
                return (Call) result.result;
            }
            // A non-null trailing object marks a super call with default arguments, which this
            // helper refuses.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sicilyV1NoticeActionDispatch");
            }
            // Bits 1 through 64 map in order to notice_id through notice_disable; for example,
            // mask 3 sends null for notice_id and request_tag and passes the other five values as
            // given.
            return tmpNoticeApi.sicilyV1NoticeActionDispatch((i & 1) != 0 ? null : l, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : num, (i & 32) != 0 ? null : str4, (i & 64) != 0 ? null : str5);
        }
    }

    @GET("/sicily/v1/notice/action/dispatch/")
    Call<SicilyNoticeApiClient.NoticeActionDispatchResponse> sicilyV1NoticeActionDispatch(@Query("notice_id") Long l, @Query("request_tag") String str, @Query("request_extra") String str2, @Query("request_button") String str3, @Query("action_type") Integer num, @Query("item_disable") String str4, @Query("notice_disable") String str5);

    @GET("/sicily/v1/notice/multi/")
    Call<SicilyNoticeApiClient.NoticeMultiResponse> sicilyV1NoticeMulti(@Query("group_list") String str, @Query("interactive_tag") Integer num, @Query("fetch_all") boolean z);
}
