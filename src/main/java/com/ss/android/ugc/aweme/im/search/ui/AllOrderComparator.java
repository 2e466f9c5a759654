/*
 * Orders contact results for the combined search. compare forwards to compareByOrder, which uses a
 * PatchProxy result when one reports isSupported and otherwise ranks by sortKey, then by initial
 * character. ImSearchViewModel.searchAll sorts its merged session section with INSTANCE.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.search.fts.ContactResult;

import java.util.Comparator;

import kotlin.Metadata;

@Metadata
public final class AllOrderComparator<T> implements Comparator<ContactResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance with no state, passed to CollectionsKt.sortWith in
     * ImSearchViewModel.searchAll.
     */
    public static final AllOrderComparator INSTANCE = new AllOrderComparator();

    @Override
    public int compare(ContactResult contactResult, ContactResult contactResult2) {
        return compareByOrder(contactResult, contactResult2);
    }

    // Higher sort key first, ties broken by the initial character.
    public final int compareByOrder(ContactResult contactResult, ContactResult contactResult2) {
        int order;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contactResult, contactResult2},
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        30902);
        if (proxyResult.isSupported) {
            order = (Integer) proxyResult.result;
        } else {
            // diff is the second sortKey minus the first, so a positive diff puts the first
            // element after the second; e.g. sortKeys 5 and 9 give diff 4 and result 1.
            long diff = contactResult2.sortKey - contactResult.sortKey;
            // Only the sign of a non-zero long diff is kept. On equal keys, initial char codes 97
            // and 98 give -1, so the first element stays ahead.
            order = diff == 0L ? contactResult.initialCharCode() - contactResult2.initialCharCode()
                    : (diff <= 0 ? -1 : 1);
        }

        return order;
    }
}
