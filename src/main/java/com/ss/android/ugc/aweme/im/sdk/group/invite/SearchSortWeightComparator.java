/*
 * Orders FansGroupMember elements by ascending getSortWeight. compareValues places a null weight
 * before any value. MemberSearchCallback uses it to sort members loaded for a pending search.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.comparisons.ComparisonsKt;

@Metadata
public final class SearchSortWeightComparator<T> implements Comparator<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int compare(T first, T second) {
        // A supported patch proxy result replaces the comparison.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 20581);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Both elements must be FansGroupMember, or the cast throws ClassCastException.
        return ComparisonsKt.compareValues(((FansGroupMember) first).getSortWeight(), ((FansGroupMember) second).getSortWeight());
    }
}
