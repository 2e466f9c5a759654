/*
 * Orders group conversation results by lastUpdated, newest first, for
 * ImSearchViewModel.queryContactItems. compare forwards to compareByTime, which returns a
 * PatchProxy result when that result reports isSupported.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.search.result.GroupResult;

import java.util.Comparator;

import kotlin.Metadata;

@Metadata
public final class ContactTimeComparator<T> implements Comparator<GroupResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance with no state, passed to CollectionsKt.sortWith in queryContactItems.
     */
    public static final ContactTimeComparator INSTANCE = new ContactTimeComparator();

    @Override
    public int compare(GroupResult groupResult, GroupResult groupResult2) {
        return compareByTime(groupResult, groupResult2);
    }

    // Most recently updated first.
    public final int compareByTime(GroupResult groupResult, GroupResult groupResult2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupResult, groupResult2},
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        30901);
        int order;
        if (proxyResult.isSupported) {
            order = (Integer) proxyResult.result;
        } else {
            long diff = groupResult2.lastUpdated - groupResult.lastUpdated;
            // Only the sign of the long difference is kept, so the timestamp gap is never cut down
            // to an int. E.g. lastUpdated 1000 and 3000 give diff 2000 and result 1, which places
            // the newer second element first.
            order = diff > 0 ? 1 : diff < 0 ? -1 : 0;
        }

        return order;
    }
}
