/*
 * An RxJava Predicate singleton that drops notice-list entries whose notice list is present but
 * empty; saveNoticeResponse uses it to filter lists before they are cached.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;

import kotlin.Metadata;

@Metadata
public final class NonEmptyNoticeListPredicate<T> implements io.reactivex.functions.Predicate {
    public static ChangeQuickRedirect quickRedirect;
    public static final NonEmptyNoticeListPredicate INSTANCE = new NonEmptyNoticeListPredicate();

    public final boolean hasNotices(NoticeListStruct entry) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entry}, this, quickRedirect, false, 34835);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            return booleanValue;
        }
        var noticeList = entry.noticeList;
        // Only a non-null list of size zero is rejected, so an entry with an empty list gives
        // false while one with a null list gives true and passes the filter.
        boolean result = true;
        if (noticeList != null && noticeList.size() == 0) {
            result = false;
        }
        return result;
    }

    @Override
    public boolean test(Object obj) {
        // Each stream item must be a NoticeListStruct, or the cast throws ClassCastException.
        return hasNotices((NoticeListStruct) obj);
    }
}
