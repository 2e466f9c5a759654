/*
 * Shared helpers for the tab views: a dp-to-pixel conversion that accepts any Number, and a
 * click-tracking entry point that forwards to track.
 */
package com.ss.android.ugc.aweme.notification.general.tab;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct;

public final class TabUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taking Number lets callers pass 17 or 0.5 alike; both are widened to double before
     * conversion.
     */
    public static final int dpToPx(Number number) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{number}, null, changeQuickRedirect, true, 34344);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return DpUtils.dpToPx(number.doubleValue());
    }

    public static final void trackClick(NoticeTabStruct noticeTabStruct) {
        // Calls track only when PatchProxy has not handled the call.
        if (!PatchProxy.proxy(new Object[]{noticeTabStruct}, null, changeQuickRedirect, true, 34343).isSupported) {
            track(noticeTabStruct);
        }
    }

    public static final void track(NoticeTabStruct noticeTabStruct) {
        if (PatchProxy.proxy(new Object[]{noticeTabStruct}, null, changeQuickRedirect, true, 34342).isSupported) {
            return;
        }
    }
}
