/*
 * Computes the notice badge count. When NoticeAbSwitch is on, it sums unread counts for a list of
 * notice types, logs them, and adds NoticeCountManager's count for type 2 over the same list. That
 * list is chosen once at class initialization from the follow-tab and IM session flags. Otherwise
 * it returns RedPointManager2's unread count.
 */
package com.ss.android.ugc.aweme.notice.badge;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.message.redPoint.RedPointManager2;
import com.ss.android.ugc.aweme.notice.NoticeCodes;
import com.ss.android.ugc.aweme.notice.abtest.NoticeAbSwitch;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.api.abtest.AbConfigFlag;
import com.ss.android.ugc.aweme.notice.api.abtest.FollowTabFlags;
import com.ss.android.ugc.aweme.notification.NoticeLogger;
import com.ss.android.ugc.aweme.notification.fetch.NoticeSessionConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

@Metadata
public final class NoticeTypeCounter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeTypeCounter INSTANCE = new NoticeTypeCounter();
    // Notice types whose unread counts are summed into the badge.
    public static final int[] noticeTypes = INSTANCE.getNoticeTypes();

    public static final int getNoticeCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33581);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return NoticeAbSwitch.isEnabled() ? INSTANCE.getTotalCount() : RedPointManager2.getInstance().getUnreadCount();
    }

    private final int[] getNoticeTypes() {
        List list;
        boolean followEnabled;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33589);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        // Example: follow and sessions enabled give [primary, secondary, 99, 104]; both disabled
        // give [secondary, fallback, 6, 44].
        if (FollowTabFlags.isAnyFollowEnabled()) {
            arrayList.add(Integer.valueOf(NoticeCodes.getPrimaryCode()));
            // list and arrayList refer to the same list; followEnabled records the branch for the
            // check below.
            list = arrayList;
            followEnabled = true;
        } else {
            list = arrayList;
            followEnabled = false;
        }
        list.add(Integer.valueOf(NoticeCodes.getSecondaryCode()));
        if (!followEnabled) {
            arrayList.add(Integer.valueOf(NoticeCodes.getFallbackCode()));
            arrayList.add(6);
            arrayList.add(44);
        }
        if (NoticeImServiceFacade.isSessionEnabled()) {
            arrayList.add(99);
            arrayList.add(104);
        }
        return CollectionsKt.toIntArray((Collection) arrayList);
    }

    private final int getTotalCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33588);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        List<Pair<Integer, Integer>> typeCounts = buildTypeCounts(noticeTypes);
        // Either logs all pairs as one group or logs each type with its count; the choice does not
        // affect the returned total.
        if (AbConfigFlag.instance.isEnabled()) {
            NoticeLogger.NoticeCountLog.logCountGroups(typeCounts);
        } else {
            for (Pair<Integer, Integer> pair : typeCounts) {
                NoticeLogger.NoticeCountLog.logCount(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
            }
        }
        int i = 0;
        for (Pair<Integer, Integer> pair : typeCounts) {
            i += ((Number) pair.getSecond()).intValue();
        }
        // Example: per-type counts 3, 0 and 1 sum to 4; if this extra count is 2, the badge shows
        // 6.
        int countByType = NoticeCountManager.getCountByType(2, noticeTypes);
        NoticeLogger.NoticeCountLog.logTotalUnread(countByType);
        return i + countByType;
    }

    private final List<Pair<Integer, Integer>> buildTypeCounts(int[] types) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{types}, this, changeQuickRedirect, false, 33585);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList(types.length);
        for (int i : types) {
            Pair pair = null;
            // The primary code takes its count from the session converter's state instead of
            // NoticeCountManager, and every other type is queried on its own. The output keeps the
            // input order, with one pair per type.
            if (i != NoticeCodes.getPrimaryCode()) {
                pair = new Pair(Integer.valueOf(i), NoticeCountManager.getUnreadCounts(new int[]{i}));
            } else {
                Object first = NoticeSessionConverter.getNoticeCountState().getFirst();
                pair = new Pair(Integer.valueOf(i), first);
            }
            arrayList.add(pair);
        }
        return arrayList;
    }

    /**
     * Only the single value 42 qualifies here, while isInteractionType accepts the four values 38
     * through 41 inclusive.
     */
    public static final boolean isSpecialNoticeType(int i) {
        return i == 42;
    }

    public static final boolean isInteractionType(int i) {
        return i == 38 || i == 39 || i == 40 || i == 41;
    }
}
