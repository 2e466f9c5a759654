/*
 * Decides whether a notice group has an unread count entry but nothing loaded to show yet. It does
 * this by matching the group id against a list of counts and a list of notice structures.
 */
package com.ss.android.ugc.aweme.notification.interactive.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NoticeListChecker {
    public static final NoticeListChecker INSTANCE = new NoticeListChecker();
    public static ChangeQuickRedirect redirect;

    // True when the group has a count entry but no non-empty notice list.
    public static final boolean hasPendingNotice(List<? extends NoticeGroupCount> list, List<NoticeListStruct> list2, int i) {
        Object obj;
        boolean z = false;
        Object[] objArr = {list, list2, Integer.valueOf(i)};
        boolean z2 = true;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, redirect, true, 34730);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Takes the first count entry whose group equals i. A null count list leaves obj null, so
        // the result is false.
        if (list != null) {
            Iterator<? extends NoticeGroupCount> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((NoticeGroupCount) obj).group == i) {
                    break;
                }
            }
        } else {
            obj = null;
        }
        // z2 starts true and is cleared only when the first structure for group i holds a
        // non-empty noticeList. A null list2, no matching group, or a null or empty noticeList all
        // keep it true.
        if (list2 != null) {
            NoticeListStruct noticeListStruct = null;
            Iterator<NoticeListStruct> it2 = list2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                NoticeListStruct next = it2.next();
                if (next.group == i) {
                    noticeListStruct = next;
                    break;
                }
            }
            if (noticeListStruct != null) {
                Collection<?> collection = noticeListStruct.noticeList;
                if (!(collection == null || collection.isEmpty())) {
                    z2 = false;
                }
            }
        }
        // Example for group 5: counts contain group 5 and the structure for 5 has an empty list,
        // giving true. With three notices in that list the result is false. If the counts lack
        // group 5, the result is false whatever list2 holds.
        if (obj != null && z2) {
            z = true;
        }
        return z;
    }
}
