/*
 * Two stateless helpers for the notice badge. One reads the current unread notice count from
 * NoticeTypeCounter, and the other turns such a count into badge text. Each method asks PatchProxy
 * first and returns that result instead when isSupported is set.
 */
package com.ss.android.ugc.aweme.notification.fetch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.badge.NoticeTypeCounter;

import kotlin.Metadata;

@Metadata
public final class NoticeBadgeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeBadgeUtils INSTANCE = new NoticeBadgeUtils();

    public static final int getUnreadCount() {
        // When a patch answers this call, its boxed Integer replaces the counter lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34947);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return NoticeTypeCounter.getNoticeCount();
    }

    // Counts above 99 are shown as "99+", zero and negative counts as empty text
    public static final String formatBadgeCount(int unread) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(unread)}, null, changeQuickRedirect, true,
                34948);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = "";
        if (unread < 0 || unread == 0) {
            return str;
        }
        // Example: 7 gives "7" and 99 gives "99", while 100 fails this test and gets "99+" on the
        // line below.
        if (1 <= unread && 99 >= unread) {
            return String.valueOf(unread);
        }
        return unread > 99 ? "99+" : str;
    }
}
