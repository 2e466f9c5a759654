package com.ss.android.ugc.aweme.notification.view;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;

/**
 * Receives notice fetch results: a code and message on failure, or the parsed response.
 */
@kotlin.Metadata
public interface NoticeCallback {
    void onFailure(int code, String message);

    void onNoticeResponse(NoticeResponse noticeResponse);

    @kotlin.Metadata
    final class DefaultImpls {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Kotlin default body for onNoticeResponse. Apart from the hotfix hook it does nothing
         * with the response.
         */
        public static void onNoticeResponse(NoticeCallback noticeCallback, NoticeResponse noticeResponse) {
            if (PatchProxy.proxy(new Object[]{noticeCallback, noticeResponse}, null, changeQuickRedirect, true, 35003).isSupported) {
                return;
            }
        }
    }
}
