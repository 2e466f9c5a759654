/*
 * Keeps process-wide red-point state in static collections: one NoticeRedPointState per group in
 * redPoints, plus a set of string keys in groupKeys. putRedPoint builds a state from a NoticeCount
 * and may lower its show type from 2 to 1 when the IM service reports the session needs demoting.
 * getRedPoint, hasRedPoint and getCount read that state back. For group 53 only, subtractCleared
 * removes keys shared by the state's typeSet and groupKeys and reduces the count by how many were
 * shared. clearRedPoints picks groups by tabType, logs their counts and sums their unread totals
 * through NoticeCountManager.
 */
package com.ss.android.ugc.aweme.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.IIMServiceForNotice;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.message.redPoint.NoticeRedPointState;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeExtra;
import com.ss.android.ugc.aweme.notification.interactive.follow.NoticeTypeHelper;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeRedPointProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeRedPointProcessor INSTANCE = new NoticeRedPointProcessor();
    /**
     * Keys are removed from here by consumeClearedCount when they match group 53's typeSet, and
     * clear empties the set.
     */
    public static final Set<String> groupKeys = new LinkedHashSet();
    public static final Map<Integer, Set<String>> groupKeysByType = new LinkedHashMap();
    /**
     * Maps each group number to its latest state; putRedPoint overwrites any earlier entry for the
     * same group.
     */
    public static final HashMap<Integer, NoticeRedPointState> redPoints = new HashMap<>();

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33246).isSupported) {
            return;
        }
        // After this, getRedPoint returns null and getCount returns 0 for every group.
        groupKeys.clear();
        groupKeysByType.clear();
        redPoints.clear();
    }

    public final int getCount(int group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(group)}, this, changeQuickRedirect, false, 33249);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        NoticeRedPointState noticeRedPointState = redPoints.get(Integer.valueOf(group));
        // Returns the state's tabType field, or 0 when the group has no state.
        return noticeRedPointState != null ? noticeRedPointState.tabType : 0;
    }

    private final int consumeClearedCount(int group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(group)}, this, changeQuickRedirect, false, 33240);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Only group 53 with a stored state goes on; every other case consumes nothing and returns
        // 0.
        if (!hasRedPoint(group) || group != 53) {
            return 0;
        }
        NoticeRedPointState redPoint = getRedPoint(group);
        if (redPoint == null) {
            Intrinsics.throwNpe();
        }
        // Whatever CollectionsKt.intersect yields is removed from both this state's typeSet and groupKeys, and its
        // size is returned.
        Set cleared = CollectionsKt.intersect(redPoint.typeSet, groupKeys);
        redPoint.typeSet.removeAll(cleared);
        groupKeys.removeAll(cleared);
        return cleared.size();
    }

    public final NoticeRedPointState getRedPoint(int group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(group)}, this, changeQuickRedirect, false, 33241);
        if (proxy.isSupported) {
            return (NoticeRedPointState) proxy.result;
        }
        return redPoints.get(Integer.valueOf(group));
    }

    private final int resolveShowType(NoticeCount noticeCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeCount}, this, changeQuickRedirect, false, 33243);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Demotion applies only when showType is 2, the group is outside NoticeTypeHelper's types
        // and the IM service is found. A null latestTime is passed as 0.
        if (noticeCount.getShowType() == 2 && !NoticeTypeHelper.INSTANCE.getNoticeTypes().contains(noticeCount.getGroup())) {
            IIMServiceForNotice imService = ServiceLocator.getInstance().getService(IIMServiceForNotice.class);
            if (imService != null) {
                Long latestTime = noticeCount.getLatestTime();
                if (imService.needDemoteNoticeSession(latestTime != null ? latestTime.longValue() : 0)) {
                    ImLog.logInfo("NoticeRedPointProcessor", "demoteSession: group = " + noticeCount.getGroup() + ", count=" + noticeCount.getCount() + ", latestTime = " + noticeCount.getLatestTime());
                    // When needDemoteNoticeSession returns true, the state is stored with show
                    // type 1 instead of 2 and the change is logged.
                    return 1;
                }
            }
        }
        return noticeCount.getShowType();
    }

    public final void putRedPoint(NoticeCount noticeCount) {
        if (PatchProxy.proxy(new Object[]{noticeCount}, this, changeQuickRedirect, false, 33242).isSupported) {
            return;
        }
        HashMap<Integer, NoticeRedPointState> hashMap = redPoints;
        Integer group = noticeCount.getGroup();
        int resolveShowType = INSTANCE.resolveShowType(noticeCount);
        NoticeExtra extra = noticeCount.getExtra();
        // A null extra gives the new state null info.
        hashMap.put(group, new NoticeRedPointState(resolveShowType, extra != null ? extra.info : null));
    }

    public final boolean hasRedPoint(int group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(group)}, this, changeQuickRedirect, false, 33253);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True when any state is stored for the group, whatever its type.
        return getRedPoint(group) != null;
    }

    private final void syncRedPoint(int group, int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(group), Integer.valueOf(count)}, this, changeQuickRedirect, false, 33247).isSupported) {
            return;
        }
        // Only group 53 is logged, and count is the value left after clearing.
        if (group == 53) {
            NoticeLogger.INSTANCE.logDuplicateDisappear(count);
        }
    }

    public final int subtractCleared(int group, int count) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(group), Integer.valueOf(count)}, this, changeQuickRedirect, false, 33244);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Other groups pass through unchanged: group 7 with count 5 returns 5.
        if (group != 53) {
            return count;
        }
        int consumeClearedCount = consumeClearedCount(group);
        // For example, count 5 with 2 consumed passes 3 and 0 to kotlin.ranges.RangesKt.coerceAtLeast.
        int remaining = kotlin.ranges.RangesKt.coerceAtLeast(count - consumeClearedCount, 0);
        // Logging happens only when at least one key was consumed. coerceAtLeast keeps the result
        // at 0 or more, so count 1 with 3 consumed returns 0.
        if (consumeClearedCount > 0) {
            syncRedPoint(53, remaining);
        }
        return remaining;
    }

    public final int clearRedPoints(int tabType, int[] excludedGroups) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(tabType), excludedGroups}, this, changeQuickRedirect, false, 33245);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        HashMap<Integer, NoticeRedPointState> all = redPoints;
        LinkedHashMap<Integer, NoticeRedPointState> notExcluded = new LinkedHashMap<>();
        for (Map.Entry<Integer, NoticeRedPointState> entry : all.entrySet()) {
            // A null excludedGroups excludes nothing.
            if (excludedGroups == null || !ArraysKt.contains(excludedGroups, entry.getKey().intValue())) {
                notExcluded.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap<Integer, NoticeRedPointState> matching = new LinkedHashMap<>();
        for (Map.Entry<Integer, NoticeRedPointState> entry : notExcluded.entrySet()) {
            // Groups are matched on the state's tabType. Iteration follows redPoints, which is a
            // HashMap, so group order is not fixed.
            if (entry.getValue().tabType == tabType) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        Collection<Integer> groups = new ArrayList<>(matching.size());
        for (Map.Entry<Integer, NoticeRedPointState> entry : matching.entrySet()) {
            groups.add(Integer.valueOf(entry.getKey().intValue()));
        }
        for (Integer group : (List<Integer>) groups) {
            // Logs each matched group's count from NoticeCountManager together with tabType.
            // States in redPoints are left in place.
            com.ss.android.ugc.aweme.notification.NoticeLogger.NoticeCountLog.INSTANCE.logSingleCountIfNotZero(group.intValue(), NoticeCountManager.INSTANCE.getCount(group.intValue()), tabType);
        }
        // Returns whatever NoticeCountManager.sumUnread gives for the matched groups; with no
        // match it receives an empty array.
        return NoticeCountManager.INSTANCE.sumUnread(CollectionsKt.toIntArray((Collection) groups));
    }
}
