/*
 * Orders merged session results for SessionSearchSource. compare forwards to compareByOrder, which
 * uses a PatchProxy result when it reports isSupported and otherwise ranks by sortKey, then by
 * initial character code, the same rule as the combined search's comparator.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.search.fts.ContactResult;

import java.util.Comparator;

import kotlin.Metadata;

@Metadata
public final class SessionOrderComparator<T> implements Comparator<ContactResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance with no state, passed to CollectionsKt.sortWith in SessionSearchSource.
     */
    public static final SessionOrderComparator INSTANCE = new SessionOrderComparator();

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
                                                        30907);
        if (proxyResult.isSupported) {
            order = (Integer) proxyResult.result;
        } else {
            // l is the second sortKey minus the first, so a larger key on the second element gives
            // 1 and moves the first behind it; e.g. sortKeys 2 and 7 give l = 5 and result 1.
            long l = contactResult2.sortKey - contactResult.sortKey;
            // Only the sign of a non-zero l is kept. On equal keys the char code difference
            // decides, e.g. 99 and 97 give 2, which puts the second element first.
            order = l == 0L ? contactResult.initialCharCode() - contactResult2.initialCharCode()
                    : (l <= 0L ? -1 : 1);
        }

        return order;
    }
}
