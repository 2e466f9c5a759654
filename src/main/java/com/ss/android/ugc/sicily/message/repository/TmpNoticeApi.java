package com.ss.android.ugc.sicily.message.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.x;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;

import kotlin.Metadata;

@Metadata
public interface TmpNoticeApi {

    @Metadata
    public static final class DefaultsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Each set bit of the mask replaces the matching argument with its default (null).
        public static b_2 sicilyV1NoticeActionDispatchDefault(TmpNoticeApi tmpNoticeApi, Long l, String str, String str2, String str3, Integer num, String str4, String str5, int i, Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{tmpNoticeApi, l, str, str2, str3, num, str4, str5, new Integer(i), obj}, null, changeQuickRedirect, true, 53965);
            if (result.isSupported) {
                return (b_2) result.result;
            }
            // obj must be null; any other value marks a super call with defaults, which is
            // rejected.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sicilyV1NoticeActionDispatch");
            }
            // Example: mask 5 (1 | 4) sends notice_id and request_extra as null and passes the
            // other arguments as given.
            return tmpNoticeApi.sicilyV1NoticeActionDispatch((i & 1) != 0 ? null : l, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : num, (i & 32) != 0 ? null : str4, (i & 64) != 0 ? null : str5);
        }
    }

    @g(a = "/sicily/v1/notice/action/dispatch/")
    b_2<SicilyNoticeApiClient.NoticeActionDispatchResponse> sicilyV1NoticeActionDispatch(@x(a = "notice_id") Long l, @x(a = "request_tag") String str, @x(a = "request_extra") String str2, @x(a = "request_button") String str3, @x(a = "action_type") Integer num, @x(a = "item_disable") String str4, @x(a = "notice_disable") String str5);

    /**
     * group_list carries the groups as a JSON string; NoticeRepository builds it with the shared
     * Gson.
     */
    @g(a = "/sicily/v1/notice/multi/")
    b_2<SicilyNoticeApiClient.NoticeMultiResponse> sicilyV1NoticeMulti(@x(a = "group_list") String str, @x(a = "interactive_tag") Integer num, @x(a = "fetch_all") boolean z);
}
